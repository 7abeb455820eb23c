/*
 * ViewModel factory whose kind decides what every create overload returns. Kinds 1 to 10 build a
 * fixed class, and kinds outside 0 to 11 build DefaultKindViewModel, whatever class is requested.
 * Kind 11 builds the requested class itself: the KClass overload converts it to a Java class and
 * calls the CreationExtras overload, which calls create(Class), which uses NewInstanceFactory.
 * Kind 0 gets a ViewModel only through the KClass overload; the other two overloads end in
 * UnsupportedOperationException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ViewModelFactory8
implements ViewModelProvider.Factory {
    public static ViewModelFactory8 INSTANCE;
    public final int kind;

    /**
     * The kind fixes the factory's behaviour for its whole life.
     */
    public ViewModelFactory8(int n) {
        this.kind = n;
    }

    @Override
    public ViewModel create(Class clazz, CreationExtras creationExtras) {
        switch (this.kind) {
            case 0: {
                // create(Class) throws UnsupportedOperationException for kind 0, so this branch
                // never returns normally.
                this.create(clazz);
                throw null;
            }
            case 1:
                return new KindOneViewModel();
            case 2:
                return new KindTwoViewModel();
            case 3:
                return new KindThreeViewModel();
            case 4:
                return new KindFourViewModel();
            case 5:
                return new KindFiveViewModel();
            case 6:
                return new GuideViewModel();
            case 7:
                return new KindSevenViewModel();
            case 8:
                return new KindEightViewModel();
            case 9:
                return new KindNineViewModel();
            case 10:
                return new ApkDownloadViewModel();
            case 11:
                // Kind 11 ignores the extras and falls back to create(Class).
                return this.create(clazz);
            default:
                return new DefaultKindViewModel();
        }
    }

    @Override
    public final ViewModel create(KClass classReference, CreationExtras creationExtras) {
        switch (this.kind) {
            case 0:
                // This is the only overload that gives kind 0 a ViewModel.
                return new KindZeroViewModel();
            case 1:
                return new KindOneViewModel();
            case 2:
                return new KindTwoViewModel();
            case 3:
                return new KindThreeViewModel();
            case 4:
                return new KindFourViewModel();
            case 5:
                return new KindFiveViewModel();
            case 6:
                return new GuideViewModel();
            case 7:
                return new KindSevenViewModel();
            case 8:
                return new KindEightViewModel();
            case 9:
                return new KindNineViewModel();
            case 10:
                return new ApkDownloadViewModel();
            case 11:
                // Converting the KClass sends kind 11 through the Class overloads to
                // NewInstanceFactory.
                return this.create(JvmClassMappingKt.getJavaClass(classReference), creationExtras);
            default:
                return new DefaultKindViewModel();
        }
    }

    @Override
    public ViewModel create(Class clazz) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            case 1:
                return new KindOneViewModel();
            case 2:
                return new KindTwoViewModel();
            case 3:
                return new KindThreeViewModel();
            case 4:
                return new KindFourViewModel();
            case 5:
                return new KindFiveViewModel();
            case 6:
                return new GuideViewModel();
            case 7:
                return new KindSevenViewModel();
            case 8:
                return new KindEightViewModel();
            case 9:
                return new KindNineViewModel();
            case 10:
                return new ApkDownloadViewModel();
            case 11:
                // A fresh NewInstanceFactory creates the class reflectively through its
                // no-argument constructor.
                return new ViewModelProvider.NewInstanceFactory().create(clazz);
            default:
                return new DefaultKindViewModel();
        }
    }
}
