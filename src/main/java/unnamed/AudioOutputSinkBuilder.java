package unnamed;

import android.content.Context;

import androidx.media3.common.util.Assertions;

/**
 * The builder of AudioOutputSink, in the shape of media3's DefaultAudioSink.Builder. The shrinker
 * had merged it into PlaylistCache with the billing connection, so its fields keep the merged
 * names: source is the context, playlist the output settings, intIndex the processor chain, cache
 * the offload checker, longIndex the decoder context and stringIndex the output provider.
 */
public final class AudioOutputSinkBuilder {
   public final Object source;
   public Object playlist;
   public Object cache;
   public Object intIndex;
   public Object longIndex;
   public Object stringIndex;
   public boolean initialized;

   public AudioOutputSinkBuilder() {
      this.source = null;
      this.playlist = OutputSettings.DEFAULT;
   }

   public AudioOutputSinkBuilder(Context context) {
      this.source = context;
      this.playlist = OutputSettings.DEFAULT;
   }

   /**
    * Builds a new [AudioOutputSink].
    */
   public AudioOutputSink build() {
      // build() may run only once.
      Context context = (Context)source;
      Assertions.checkState(!initialized);
      initialized = true;
      if ((ProcessorChain)intIndex == null) {
         intIndex = new ProcessorChain(new ProcessorStage[0]);
      }

      OutputProvider provider = (OutputProvider)stringIndex;
      AudioOffloadChecker offloadChecker = (AudioOffloadChecker)cache;
      if (provider == null) {
         if (offloadChecker == null) {
            cache = new AudioOffloadChecker(context);
         }

         if ((DecoderContext)longIndex == null) {
            longIndex = DecoderContext.DEFAULT;
         }

         OutputProviderBuilder builder = new OutputProviderBuilder(context);
         // Settings are passed on only when there is no context, and the builder keeps them only
         // when its own context is null.
         OutputSettings settings = context != null ? null : (OutputSettings)playlist;
         Context builderContext = builder.context;
         if (builderContext == null) {
            builder.settings = settings;
         }

         AudioOffloadChecker builderChecker = builder.offloadChecker = (AudioOffloadChecker)cache;
         builder.decoderContext = (DecoderContext)longIndex;
         // Falls back to a checker built from the builder's context.
         if (builderChecker == null) {
            builder.offloadChecker = new AudioOffloadChecker(builderContext);
         }

         stringIndex = new OutputProvider(builder);
      } else {
         // A supplied output provider requires the offload checker and decoder context to be
         // unset.
         Assertions.checkState(offloadChecker == null);
         boolean noDecoderContext;
         if ((DecoderContext)longIndex == null) {
            noDecoderContext = true;
         } else {
            noDecoderContext = false;
         }

         Assertions.checkState(noDecoderContext);
      }

      return new AudioOutputSink(this);
   }
}
