// Stands in for the billing library's builder of a logged event message (protobuf, library
// internal): each setter makes the message changeable (b()) and sets one field of r.
package unnamed;

public final class wt3 extends ir3 {
    public wt3() {
        super(xt3.DEFAULT);
    }

    /** Sets the event's result to what resultBuilder builds. */
    public final wt3 d(au3 resultBuilder) {
        bu3 result = (bu3) resultBuilder.a();
        b();
        ((xt3) this.r).result = result;
        return this;
    }

    public final wt3 f(int eventType) {
        b();
        ((xt3) this.r).eventType = eventType;
        return this;
    }
}
