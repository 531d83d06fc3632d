package gift;

import java.io.Serializable;

/** A gift the other user asks for. */
public class GiftItem implements Serializable {
    public long id;
    public String icon;
    public String name;
    public int price;
}
