/*
 * Shows and edits a user profile held in viewModel.profileForm. The loaded profile fills the form,
 * citiesResource fills stateSpinner, and each city choice loads that city's areas into
 * countrySpinner through a new ProfileObserver. A date picker writes the date of birth, and a crop
 * result is compressed into the cache folder as the image to upload. Saving happens in the view
 * model, whose submitEvent sets isSubmitted. The profile and upload observers then use
 * isSubmitted, isSaving and hasLoadedProfile together to decide when a SUCCESS means the save is
 * done: from LoginActivity it moves to MainActivity, and in MainActivity it shows a toast.
 */
package app.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.bag.model.CityItem;
import app.bag.model.Size;
import app.data.repository.Resource;
import app.data.repository.Status;
import app.databinding2.AddressFormBinding;
import app.core.executor.StartupTask;
import app.ui.base.BaseMainFragment;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.ui.auth.LoginActivity;
import com.daldavik.stylieapp.ui.main.MainActivity;

import androidx.lifecycle.Observer;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ProfileFragment extends BaseMainFragment<AddressFormBinding, ProfileViewModel> implements ProfileNavigator, DatePickerDialog.OnDateSetListener {


    /**
     * Id of the city last chosen in stateSpinner, as returned by getCityIdByName, so it can be 0
     * or -1 when the name was not matched.
     */
    public long selectedCityId;

    /**
     * True from a submitEvent until navigateToMain runs; a profile SUCCESS may navigate or show
     * the saved toast only while it is set.
     */
    public boolean isSubmitted = false;

    /**
     * Runs on its executors.background after every profile SUCCESS that carries data.
     */
    public StartupTask profileUpdater;

    /**
     * Starts true, so the first profile SUCCESS is treated as a load, not a save. LOADING and
     * ERROR set it back to true and each handled SUCCESS clears it. A SUCCESS therefore counts as
     * a finished save only when another SUCCESS has already come since the last LOADING or ERROR.
     */
    public boolean isSaving = true;
    /**
     * Set once the image upload succeeds. While an image is picked and this is still false, a
     * profile SUCCESS in LoginActivity waits instead of navigating.
     */
    public boolean hasLoadedProfile = false;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Swaps in a fresh loadProfile() LiveData. observeProfile observes whatever instance the
        // field holds when it runs, so the fresh one is seen only if this comes first.
        viewModel.reloadProfile();
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    public String getTitle() { return getString(R.string.edit_profile); }


    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void setupToolbar() {
        // ADJUST_RESIZE resizes the window layout when the soft keyboard opens, instead of panning
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The view model casts its owner back to ProfileFragment to open the date and image
        // pickers and to re-observe after a save, so this must run before those are used.
        viewModel.setOwner(this);


        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) return;

                // Maps the shown name back to its id; getCityIdByName returns 0 when no city list
                // is loaded and -1 when no name matches.
                long cityId = viewModel.getCityIdByName((String) binding.stateSpinner.getItemAtPosition(position));
                viewModel.profileForm.setCityId(cityId);
                selectedCityId = cityId;
                if (viewModel.areasForCity != null) {
                    viewModel.areasForCity.removeObservers(ProfileFragment.this);
                }
                viewModel.loadAreasForCity(cityId);
                // Must follow loadAreasForCity, which replaces areasForCity. Observing first would
                // watch the previous city's list. The previous city's observer is removed first.
                viewModel.areasForCity.observe(ProfileFragment.this, new ProfileObserver(ProfileFragment.this));


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // not needed
            }
        });

        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) return;

                // Rows match areasForCity, the list the current ProfileObserver put into
                // countrySpinner, so the row index picks the same area. 0 is stored when that list
                // is missing or empty.
                viewModel.profileForm.setAreaId(viewModel.getAreaIdAt(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // not needed
            }
        });


        // genderEvent carries 1 for the male view and 2 for any other. Tapping male therefore
        // selects continueButton and clears cancelButton.
        viewModel.genderEvent.observe(this, i -> {
            binding.continueButton.setSelected(i == 1);
            binding.cancelButton.setSelected(i == 2);

        });

    }

    /**
     * Called from observeData and again by saveProfile after it replaces profileResource and
     * updateResult, so the new instances get observers. The observers on the earlier instances
     * stay attached as well.
     */
    public void observeProfile() {

        viewModel.updateResult.observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                hasLoadedProfile = true;
                // The upload result carries the stored image, which replaces the form's local
                // image value.
                viewModel.profileForm.setImage(resource.data.getImage());
                // The profile observer's move on from LoginActivity waits for this upload; it goes on here.
                if (isSubmitted && getActivity() instanceof LoginActivity) navigateToMain();
            }

        });

        viewModel.profileResource.observe(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    isSaving = true;
                    viewModel.isLoading.set(true);
                    break;

                case SUCCESS:
                    viewModel.isLoading.set(false);
                    // Returning here skips the isSaving reset below, so an empty SUCCESS leaves
                    // the save state unchanged.
                    if (resource.data == null) return;
                    // set the gender
                    if (resource.data.getSexualId() == 1) {
                        binding.continueButton.setSelected(true);
                        binding.cancelButton.setSelected(false);
                    } else if (resource.data.getSexualId() == 2) {
                        binding.cancelButton.setSelected(true);
                        binding.continueButton.setSelected(false);
                    }

                    // Copies each server field into the form so the bound inputs show them, and a
                    // later saveProfile sends them back unless they were edited.
                    viewModel.profileForm.setId(resource.data.getId());
                    viewModel.profileForm.setEmail(resource.data.getEmail());
                    viewModel.profileForm.setMobile(resource.data.getMobile());
                    viewModel.profileForm.setName(resource.data.getName());
                    viewModel.profileForm.setImage(resource.data.getImage());
                    viewModel.profileForm.setAddress(resource.data.getAddress());
                    viewModel.profileForm.setLang(resource.data.getLang());
                    viewModel.profileForm.setOs(resource.data.getOs());
                    viewModel.profileForm.setDateOfBirth(resource.data.getDateOfBirth());
                    viewModel.profileForm.setCityId(resource.data.getCityId());
                    viewModel.profileForm.setAreaId(resource.data.getAreaId());
                    viewModel.profileForm.setSexualId(resource.data.getSexualId());
                    viewModel.profileForm.setToken(resource.data.getToken());


                    // Local copy for the lambda, which runs updater on the background executor
                    // instead of the main thread.
                    StartupTask updater = profileUpdater;
                    updater.executors.background.execute(() -> updater.run());
                    if (getActivity() instanceof LoginActivity) {

                        // When an image is picked but its upload has not yet succeeded, navigation
                        // is left to the updateResult observer.
                        if ((viewModel.selectedImageFile != null) && !hasLoadedProfile) {
                            return;
                        }

                        // Only a finished save (isSaving false) after a submit moves on.
                        if (isSubmitted && !isSaving) {
                            navigateToMain();
                        }
                    }

                    // Outside the login flow, a finished save only shows a toast and stays on this
                    // screen.
                    if (!isSaving && isSubmitted && getActivity() instanceof MainActivity) {
                        Toast.makeText(getContext(), R.string.profile_updated, Toast.LENGTH_SHORT).show();
                    }
                    // Cleared so that the next SUCCESS with no LOADING or ERROR in between counts
                    // as a save result.
                    isSaving = false;
                    break;

                case ERROR:
                    // Set back to true so the SUCCESS that follows an error is treated as a load.
                    isSaving = true;
                    viewModel.isLoading.set(false);
                    Toast.makeText(parentActivity, resource.message, Toast.LENGTH_SHORT).show();

                    break;
            }
        });

    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The field shows the date as formatDate renders it, while the form stores the yyyy-MM-dd
        // form set below.
        binding.emailInput.setText(core.util.CollectionUtils.formatDate(year, monthOfYear, dayOfMonth));
        // Calendar months are zero-based like the picker's monthOfYear, so the value passes
        // through unchanged; 2001, 4, 9 becomes 2001-05-09.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
        viewModel.profileForm.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));


    }

    public void showDatePicker() {
        Calendar now = Calendar.getInstance();
        // The dialog opens on today, because now is read here before it is moved back below.
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setAccentColor(ContextCompat.getColor(parentActivity, R.color.bg_color));
        dpd.setOkColor(ContextCompat.getColor(parentActivity, R.color.bg_color));
        // the latest selectable date lies ten years back
        now.add(Calendar.YEAR, -10);
        dpd.setMaxDate(now);
        dpd.show(getChildFragmentManager(), DatePickerDialog.class.getSimpleName());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {


        CropImageView.CropResult imageResult = null;
        // 203 is the request code openImagePicker uses for the crop activity.
        if (requestCode == 203) {

            if (result != null) {
                // The crop activity returns its result as a parcelable under this key.
                imageResult = (com.theartofdev.edmodo.cropper.CropImage.ActivityResult) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            if (resultCode == Activity.RESULT_OK) {

                // Stops if the fragment is no longer attached, since the cache folder needs a
                // context.
                if (getContext() == null) return;

                if (imageResult.getUri().getPath() == null) return;

                try {
                    // write the cropped image as jpeg into the cache folder
                    Context context = getContext();
                    // Compressed copies go into an images folder under the app's cache directory.
                    String imagesDir = context.getCacheDir().getPath() + File.separator + "images";
                    File file = new File(imageResult.getUri().getPath());
                    // Keeps the crop output's file name, so a later crop with the same name
                    // overwrites the earlier copy.
                    String compressedPath = imagesDir + File.separator + file.getName();
                    File parentFile = new File(compressedPath).getParentFile();
                    // mkdirs creates the images folder on first use.
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(compressedPath);
                        // Decodes the crop scaled down to fit 612 by 816 and writes it as JPEG at
                        // quality 80.
                        new id.zelory.compressor.Compressor(context).setMaxWidth(612).setMaxHeight(816).compressToBitmap(file).compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    } finally {
                        // Flushed and closed even when compression throws, before the IOException
                        // reaches the outer catch.
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    // Set only after the write completes; saveProfile uploads this file whenever
                    // it is not null.
                    viewModel.selectedImageFile = new File(compressedPath);
                } catch (IOException e) {
                    // On failure, selectedImageFile keeps its earlier value, and Glide below shows
                    // that value.
                    Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                // Shows the chosen image in the avatar view.
                com.bumptech.glide.Glide
                        .with(getContext())
                        .load(this.viewModel.selectedImageFile)
                        .into(binding.avatarImage);

            }
        }
    }

    /**
     * Called for each citiesResource emission, from observeData and from loadLookups.
     */
    public void onCitiesLoaded(Resource<List<Size>> resource) {

        // citiesLoading is true only while the list is loading, and false for SUCCESS and ERROR.
        viewModel.citiesLoading.setValue(resource.status == Status.LOADING);

        // A missing or empty list leaves the spinner as it was.
        if (resource.data == null || resource.data.isEmpty())
                return;

        switch (resource.status) {

            case SUCCESS:

                if (getContext() == null) return;

                // Names come from viewModel.citiesResource rather than from this resource, in list
                // order, so spinner row i is city i there.
                ArrayList<String> cities = viewModel.getCityNames();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, cities);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.stateSpinner.setAdapter(dataAdapter);

                // if the profile is loaded, set the selected city
                if (viewModel.profileResource.getValue() != null &&
                        viewModel.profileResource.getValue().data != null &&
                        viewModel.profileResource.getValue().data.hasCity()) {
                    int position = viewModel.findSelectedCityIndex();
                    // The found index is the spinner position. No match yields index 0, so the first
                    // entry is chosen. A changed selection runs the stateSpinner listener, which loads
                    // that city's areas.
                    binding.stateSpinner.setSelection(position);

                }

                break;
        }
    }


    private void navigateToMain() {
        // A submit arms one move on: later SUCCESSes and uploads must not open MainActivity again.
        isSubmitted = false;

        Intent main = new Intent(getContext(), MainActivity.class);
        getActivity().startActivity(main);
        // finishAffinity closes this activity and those below it in the task, so Back does not
        // return to the screen before.
        getActivity().finishAffinity();

    }

    @Override
    public void observeData() {

        viewModel.citiesResource.observe(this, this::onCitiesLoaded);


        // Fills countrySpinner from areasResource, the list the constructor loaded with city id
        // -1, and preselects the profile's area.
        viewModel.areasResource.observe(this, new Observer<Resource<List<CityItem>>>() {
            @Override
            public void onChanged(Resource<List<CityItem>> resource) {
                // cityLoading is true only while areas are loading.
                viewModel.cityLoading.setValue(resource.status == Status.LOADING);

                if (resource.data == null) return;


                if (resource.status == Status.SUCCESS) {

                    // An empty list leaves the current adapter in place.
                    if (resource.data.size() <= 0) return;

                    if (getContext() == null) {
                        return;
                    }

                    ArrayList<String> countries = viewModel.toNameList(resource.data);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, countries);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.countrySpinner.setAdapter(dataAdapter);
                    // findSelectedAreaPosition searches areasResource, the same list that backs
                    // this adapter.
                    if (viewModel.profileForm.hasArea()) {
                        int position = viewModel.findSelectedAreaPosition();
                        // As in the city spinner, the found index is the position. No match gives 0
                        // and selects the first entry.
                        binding.countrySpinner.setSelection(position);
                    }

                }

            }
        });

        // Attaches observers to the profileResource and updateResult instances held at this
        // moment.
        observeProfile();


        // Fires once for each saveProfile that gets past isProfileComplete; isSubmitted then stays
        // true until navigateToMain.
        viewModel.getSubmitEvent().observe(this, aVoid -> isSubmitted = true);

    }

    @Override
    public void loadDetails(long id) {

    }
}
