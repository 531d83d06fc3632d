package event;

/** The server answered that the login expired. */
public class LoginExpiredEvent {
}
