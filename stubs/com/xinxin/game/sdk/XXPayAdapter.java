// Stand-in for the game SDK (com.xinxin.*), which no registry serves: the base of a channel's pay plug-in.
package com.xinxin.game.sdk;

public abstract class XXPayAdapter {

    public abstract void pay(XXPayParams payParams);
}
