// Stand-in for the UC game SDK, a sign-in and billing service that no registry serves: the base of a receiver,
// whose @Subscribe methods take the events.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
