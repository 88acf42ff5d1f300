// Stand-in for the UC game SDK, a sign-in and billing service that no registry serves: thrown when a call comes before a successful init.
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {

    public AliNotInitException(String message) {
        super(message);
    }
}
