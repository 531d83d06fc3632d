package call.model;

/** The custom info of a rejection sent because this user is already in a call. */
public class BusyStatusMessage {
    public String marker;
    public String accountId;

    public BusyStatusMessage(String marker, String accountId) {
        this.marker = marker;
        this.accountId = accountId;
    }
}
