package unnamed;

public final class HomeActivity extends SettingsFragmentBase {
   public HomeActivity() {
      super();
   }

   @Override
   public final void onCreate() {
      // Each call to onCreate shows a new TrackSelectionPreferences.
      this.replaceFragment(new TrackSelectionPreferences());
   }
}
