// Stand-in for Flipboard BottomSheet (com.flipboard.bottomsheet, not served by the registry): told when a sheet has gone.
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
