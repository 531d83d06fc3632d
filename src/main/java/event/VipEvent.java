package event;

/** The membership was bought or changed. */
public class VipEvent {
}
