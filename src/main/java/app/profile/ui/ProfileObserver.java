package app.profile.ui;

import android.widget.ArrayAdapter;

import app.bag.model.CityItem;
import app.data.repository.Resource;
import app.data.repository.Status;

import d.p.r;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills countrySpinner with the areas of the selected city. A new instance is attached on each
 * city selection.
 */
public class ProfileObserver implements r<Resource<List<CityItem>>> {

    public final ProfileFragment fragment;

    public ProfileObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Resource<List<CityItem>> resource) {

        fragment.viewModel.cityLoading.b(resource.status == Status.LOADING);

        // Only SUCCESS with data passes, so the switch below has a single live case.
        if (resource.data == null || resource.status != Status.SUCCESS) {
            return;
        }

        switch (resource.status) {

            case SUCCESS:
                // An empty list keeps the previous city's areas in the spinner.
                if (resource.data.size() <= 0) break;

                if (fragment.l() == null) {
                    return;
                }

                ArrayList<String> cities = fragment.viewModel.toNameList(resource.data);
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(fragment.l(), android.R.layout.simple_spinner_item, cities);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fragment.binding.countrySpinner.setAdapter(dataAdapter);
                
                if (fragment.viewModel.profileForm.hasArea()) {
                    int position = fragment.viewModel.findSelectedAreaIndex(resource.data);
                    // Offset by one, as in the city spinner. No match gives index 0 and selects
                    // entry 1.
                    fragment.binding.countrySpinner.setSelection(position + 1);
                }

                break;
        }
    }
}
