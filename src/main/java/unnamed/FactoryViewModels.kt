package unnamed

import androidx.lifecycle.ViewModel

// The view models that ViewModelFactory8 builds for its kinds whose screens no file in the tree
// holds (kind 6 is GuideViewModel, kind 10 ApkDownloadViewModel). No caller reads a member of
// them, so each is a plain view model with no state; the default one also answers kind 12
// (ViewModelCreator2).

class KindZeroViewModel : ViewModel()

class KindOneViewModel : ViewModel()

class KindTwoViewModel : ViewModel()

class KindThreeViewModel : ViewModel()

class KindFourViewModel : ViewModel()

class KindFiveViewModel : ViewModel()

class KindSevenViewModel : ViewModel()

class KindEightViewModel : ViewModel()

class KindNineViewModel : ViewModel()

class DefaultKindViewModel : ViewModel()
