/*
 * Fills countrySpinner with the area list of one chosen city and reselects the profile's area in
 * it. ProfileFragment builds a new one for each city choice and first removes the previous city's
 * observer, so only the latest list reaches the spinner.
 */
package app.profile.ui;

import android.widget.ArrayAdapter;

import app.bag.model.CityItem;
import app.data.repository.Resource;
import app.data.repository.Status;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class ProfileObserver implements Observer<Resource<List<CityItem>>> {

    /**
     * The fragment whose view model and binding are read on each change.
     */
    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<List<CityItem>> resource) {

        // The loading flag is set before any check, so an ERROR also clears it.
        fragment.viewModel.cityLoading.setValue(resource.status == Status.LOADING);

        // Errors and missing data stop here, so the switch below only handles SUCCESS.
        if (resource.data == null || resource.status != Status.SUCCESS) {
            return;
        }

        switch (resource.status) {

            case SUCCESS:
                // An empty list clears the previous city's areas from the spinner.
                if (resource.data.size() <= 0) {
                    fragment.binding.countrySpinner.setAdapter(null);
                    break;
                }

                // A detached fragment has no context for the adapter.
                if (fragment.getContext() == null) {
                    return;
                }

                ArrayList<String> cities = fragment.viewModel.toNameList(resource.data);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_item, cities);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.binding.countrySpinner.setAdapter(dataAdapter);
                
                if (fragment.viewModel.profileForm.hasArea()) {
                    // Index of the loaded profile's area id in this list, or 0 when it is absent.
                    int position = fragment.viewModel.findSelectedAreaIndex(resource.data);
                    // The index is the spinner position, as in the city spinner. No match gives
                    // index 0 and selects the first entry.
                    fragment.binding.countrySpinner.setSelection(position);
                }

                break;
        }
    }
}
