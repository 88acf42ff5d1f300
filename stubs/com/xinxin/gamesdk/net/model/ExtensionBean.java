// Stand-in for the game SDK (com.xinxin.*), which no registry serves: an extension message, which this
// stand-in never sends.
package com.xinxin.gamesdk.net.model;

public class ExtensionBean {
}
