/*
 * Holds a review-flow PendingIntent together with a no-op flag. Value equality, hashing and the
 * string form are all based on those two fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoData extends ReviewResult {
	public final PendingIntent pendingIntent;

	public final boolean isNoOp;

	public ReviewInfoData(PendingIntent pendingIntent, boolean isNoOp) {
		// A null intent goes to NullChecks.fail, so a constructed instance always has a non-null
		// pendingIntent for equals, hashCode and toString to use.
		if (pendingIntent != null) {
			this.pendingIntent = pendingIntent;
			this.isNoOp = isNoOp;
		} else {
			io.sentry.NullChecks.fail("Null pendingIntent");
			throw null;
		}
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof ReviewResult) {
			ReviewResult reviewInfo = (ReviewResult)object;
			PendingIntent pendingIntent = ((ReviewInfoData)reviewInfo).pendingIntent;
			if (this.pendingIntent.equals(pendingIntent) && isNoOp == ((ReviewInfoData)reviewInfo).isNoOp) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes the intent's hash with 1000003, then XORs in 1231 when isNoOp is true and 1237
		// when it is false.
		int hashCode = (pendingIntent.hashCode() ^ 1000003) * 1000003;
		return (true != isNoOp ? 1237 : 1231) ^ hashCode;
	}

	@Override
	public final String toString() {
		String pendingIntent = this.pendingIntent.toString();
		// Gives a result such as "ReviewInfo{pendingIntent=<intent>, isNoOp=true}".
		return StringConcat.startBuilder("ReviewInfo{pendingIntent=", pendingIntent, ", isNoOp=").append(isNoOp).append("}").toString();
	}
}
