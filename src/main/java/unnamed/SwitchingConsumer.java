/*
 * Acceptor whose behavior is chosen by kind. Kind 0 passes a Response to a MultiTypeWrapper's
 * loadTypeface. Kind 1 takes the waiting acceptors registered under a key and hands the response
 * to each. Every other kind starts a billing query with a fresh list sink.
 */
package unnamed;

import java.util.ArrayList;

public final class SwitchingConsumer implements Acceptor {
    public final int kind;

    public final Object payload;

    public SwitchingConsumer(int kind, Object payload) {

        this.kind = kind;
        this.payload = payload;

    }

    @Override
    public void accept(Object value)  {

        int index = kind;
        switch (index){

            case 0:{
                Response response = (Response) value;
                // A null response becomes Response(-3), so loadTypeface always gets a non-null
                // value.
                Response resultValue = response == null ? new Response(-3) : response;
                ((MultiTypeWrapper)payload).loadTypeface(resultValue);
                return;
            }

            case 1:{
                final Response response = (Response)value;
                final String s = (String)payload;
                final ArrayList list;
                synchronized (PendingRequests.lock) {
                    final Registry registry = PendingRequests.entries;
                    list = (ArrayList) registry.get(s);
                    // A key with no entry delivers nothing.
                    if (list == null) {
                        return;
                    }
                    // Removing the list while holding the lock means these waiters are served only
                    // once, even if a second response for the same key arrives.
                    registry.remove(s);
                }
                // Callbacks are invoked outside the lock
                for (int i = 0; i < list.size(); ++i) {
                    ((Acceptor) list.get(i)).accept(response);
                }
                return;
            }

            default:{
                BillingParams initParams = (BillingParams) value;
                ArrayList skuDetailsList = new ArrayList();
                ArrayList subList = new ArrayList<>();
                ListSink listSink = new ListSink(skuDetailsList);

                ((BillingQueryClient)payload).query(initParams, listSink);
            }
        }
    }
}
