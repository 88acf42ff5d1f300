// Stand-in for the UC game SDK, a sign-in and billing service that no registry serves: thrown when no activity is given.
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {

    public AliLackActivityException(String message) {
        super(message);
    }
}
