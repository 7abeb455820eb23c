package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The view-model factory of the screens whose models take no arguments from their host (unlike
 * SwitchingProvider, which reads the host fragment's arguments). The kind, fixed at each call
 * site, names the model: 2 the activation page's, 5 the guide's playlist groups, 6 the recording
 * settings page's, 11 the M3U wizard's add step, 13 the movie details', 14 a playlist's movies,
 * 15 the channel table observer, 22 the playlist wizard's reading step, 24 the playlists of the all
 * channels and favourites screen, 26 the recordings list, 27 the reminders list. The class asked for
 * is not read, as in
 * SwitchingProvider.
 */
public final class SlotTable implements ExtendedStoreOwner {
    public final int kind;

    public SlotTable(int kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModel createWithExtras(Class modelClass, CreationExtras creationExtras) {
        return create(modelClass);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (kind) {
            case 2:
                return new ActivationViewModel();
            case 5:
                return new PlaylistsViewModel();
            case 6:
                return new RecordingsSettingsViewModel();
            case 11:
                return new AddedViewModel();
            case 13:
                return new DetailsViewModel();
            case 14:
                return new PlaylistMoviesFlow();
            case 15:
                return new ChannelTableObserver();
            case 24:
                return new ChannelSettingsModel();
            case 26:
                return new RecordingsViewModel();
            case 22:
                return new ResultChannel();
            case 27:
                return new DatabaseViewModel();
            default:
                throw new IllegalArgumentException("No view model of kind " + kind);
        }
    }
}
