// Stands in for the billing library's builder of a logged result message (protobuf, library
// internal): each setter makes the message changeable (b()) and sets one field of r.
package unnamed;

public final class au3 extends ir3 {
    public au3() {
        super(bu3.DEFAULT);
    }

    public final au3 e(int responseCode) {
        b();
        ((bu3) this.r).responseCode = responseCode;
        return this;
    }

    public final au3 d(int failureReason) {
        b();
        ((bu3) this.r).failureReason = failureReason;
        return this;
    }
}
