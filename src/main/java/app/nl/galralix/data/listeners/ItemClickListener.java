/*
 * Callback interface that receives the clicked View together with its int position.
 */
package app.nl.galralix.data.listeners;

import android.view.View;

public interface ItemClickListener
{
	void onItemClick(View v, int pos);
}
