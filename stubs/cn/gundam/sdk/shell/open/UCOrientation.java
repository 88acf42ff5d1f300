// Stand-in for the UC game SDK, a sign-in and billing service that no registry serves: screen orientations.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
