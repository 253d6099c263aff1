// Stand-in for androidx.viewbinding (not served by any reachable registry): the type the binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
