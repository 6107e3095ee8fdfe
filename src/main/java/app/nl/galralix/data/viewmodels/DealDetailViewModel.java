/*
 * ViewModel holding one MutableLiveData of DealResource, created lazily on the first getDeal()
 * call and reused after that, so every caller gets the same instance.
 */
package app.nl.galralix.data.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.nl.galralix.models.resources.DealResource;

public class DealDetailViewModel extends ViewModel
{
	private MutableLiveData<DealResource> deal;

	public MutableLiveData<DealResource> getDeal()
	{
		if(deal == null)
		{
			deal = new MutableLiveData<>();
		}

		return deal;
	}
}
