package unnamed;

public final class HomeActivity extends SettingsFragmentBase {
   public HomeActivity() {
      super();
   }

   @Override
   public final void openHome() {
      // Each call to openHome shows a new TrackSelectionPreferences.
      this.replaceFragment(new TrackSelectionPreferences());
   }
}
