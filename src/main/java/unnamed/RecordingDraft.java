/*
 * Mutable draft of a recording, holding a title and start and end times, that can be copied into a
 * BillingParams.
 */
package unnamed;

public final class RecordingDraft {
	public String title;
	public int startTime, endTime;

	/**
	 * The reserved and timestamp arguments are accepted but not stored.
	 */
	public RecordingDraft(String title, int startTime, int endTime, int reserved, long timestamp) {
		this.title = title;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * Builds a new BillingParams each call, copying title, startTime and endTime.
	 */
	public BillingParams toSpec() {
		BillingParams spec = new BillingParams();
		spec.endTime = this.endTime;
		spec.startTime = this.startTime;
		spec.title = this.title;
		return spec;
	}

	public RecordingDraft() {
	}

}
