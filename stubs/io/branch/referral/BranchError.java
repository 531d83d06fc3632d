/*
 * Stand-in for the Branch deep-link SDK (it does not load here): the members the app calls. No
 * link service can be reached, so a session carries only the link the app was opened with.
 */
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
