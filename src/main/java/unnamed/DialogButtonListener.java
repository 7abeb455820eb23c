package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * Applies a new source plan built from the item and then closes the dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final PageListAdapter host;
    public final PinMarker state;
    public final ItemKey navigator;
    public final ListItem4 request;

    public DialogButtonListener(PageListAdapter host, PinMarker state, ItemKey navigator, ListItem4 request) {
        this.host = host;
        this.state = state;
        this.navigator = navigator;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        PlayerBridge controller = (PlayerBridge) this.state;
        // When flag 29 is off, the click does nothing, not even dismiss.
        if (controller.checkFlag(29)) {
            SessionState state = (SessionState) controller.getPlayerState();
            Objects.requireNonNull(state);
            SourceBuilder builder = new SourceBuilder(state);
            builder.add(new Item(navigator, Defaults3.listOrEmpty(request.ids)));
            builder.setOption(request.meta.config.value, false);
            controller.applyPlan(builder.build());
            String text = request.title;
            PageListAdapter adapter = host;
            // Only view type 0 stores the title. It goes into slot 1, so values must be a String
            // array of at least two.
            switch (adapter.viewType) {
                case 0:
                    ((String[]) adapter.host.holder.values)[1] = text;
                    break;
                default:
                    break;
            }
            adapter.fragment.dialog.dismiss();
        }
    }
}
