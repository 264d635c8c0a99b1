/*
 * Holds a type code and two strings, with a text form that depends on the type.
 */
package unnamed;

public final class ProductInfo {
    public final int type;
    public String first;
    public String second;

    public ProductInfo(String s, int type, String z) {
        this.type = type;
        this.first = s;
        this.second = z;
    }

    /**
     * The no-arg form sets type 1 and leaves both strings null.
     */
    public ProductInfo() {
        this.type = 1;
    }

    @Override
    public String toString() {
        // Only type 2 prints "first, second". Every other type falls back to Object.toString.
        switch (this.type) {
            case 2:
                return first + ", " + second;
        }
        return super.toString();
    }
}
