/*
 * Forwards AudioTrack stream events to the owning player's session event dispatcher, each as a
 * CoroutineErrors value built from a numeric code, with -1 as the first dispatch argument.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback {
  public final PlayerOwner owner;
  @Override
  public final void onTearDown(AudioTrack audioTrack) {
    // Tear-down and data requests both send code 2, and presentation end sends 3.
    owner.session.events.dispatch(
        -1,
        new CoroutineErrors(
            2
        )
    );
  }

  @Override
  public final void onPresentationEnded(AudioTrack audioTrack) {
    owner.session.events.dispatch(
        -1,
        new CoroutineErrors(
            3
        )
    );
  }

  @Override
  public final void onDataRequest(AudioTrack audioTrack, int i) {
    owner.session.events.dispatch(
        -1,
        new CoroutineErrors(
            2
        )
    );
  }


public AudioTrackCallback(PlayerOwner owner){
    super();
    this.owner = owner;
  }
}
