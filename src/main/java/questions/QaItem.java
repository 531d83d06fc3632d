package questions;

import java.io.Serializable;

/** One answer to pick on a question card. */
public class QaItem implements Serializable {
    public long id;
    public String text;
}
