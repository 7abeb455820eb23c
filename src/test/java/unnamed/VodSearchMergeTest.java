package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The series search merges what its sources found, as VodCategoriesLoader joins them
 * (CombinedFlow 1, SuspendMergeFunction.mergeSeries, WrappedFlow 7): a stored series that two
 * sources found is listed once, in the order found, and the rows a source gives without an id
 * (id 0) all follow; a source that found nothing adds nothing. It runs in Robolectric's sandbox as
 * the others do: outside it, the coroutines' first exception (the flow's first()) makes kotlinx
 * look up android.os.Build, whose failed start leaves the class unusable for every later test.
 */
@RunWith(RobolectricTestRunner.class)
public class VodSearchMergeTest {

    @Test
    public void storedSeriesAreListedOnceAndRowsWithoutIdFollow() throws Exception {
        Flow<?>[] sources = {
                new SimpleFlow(3, Arrays.asList(series(1, "Harbour"), series(2, "Cold Spring"))),
                new SimpleFlow(3, Arrays.asList(series(0, "Portal One"), series(0, "Portal Two"))),
                new SimpleFlow(3, Arrays.asList(series(2, "Cold Spring"), series(3, "Gone"))),
                new SimpleFlow(3, Collections.emptyList()),
        };
        Flow<?> merged = new WrappedFlow(7, new CombinedFlow((Flow[]) sources, 1));

        List<?> rows = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) ->
                FlowKt.first(merged, completion));

        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            names.add(((SeriesForList) row).name);
        }
        assertEquals(Arrays.asList("Harbour", "Cold Spring", "Gone", "Portal One", "Portal Two"), names);
    }

    private static SeriesForList series(long id, String name) {
        return new SeriesForList(id, 1L, "Home", 0, null, null, null, null, name, null, null, null, null, null, null, null);
    }
}
