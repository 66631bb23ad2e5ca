/*
 * Holds the profile form and the LiveData streams for the profile, the city list and the areas,
 * validates the form, and sends the update with an optional image upload. Repository calls return
 * new LiveData objects that replace the fields. The fragment observes a specific instance, so
 * saveProfile and loadLookups follow each replacement with fresh observe calls, and
 * loadAreasForCity leaves that step to its caller. The owner must be a ProfileFragment, since
 * several methods cast getOwner() to it. Position lookups return 0 when nothing matches.
 */
package app.profile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.bag.model.CityItem;
import app.bag.model.ClientProfile;
import app.bag.model.Size;
import app.livedata.SingleLiveEvent;
import app.data.repository.Resource;
import app.data.repo.CityListRepository;
import app.data.repo.VoucherRepository;
import app.data.repo.VoucherRepository2;
import app.ui.base.BaseViewModel;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.daldavik.stylieapp.R;
import com.daldavik.stylieapp.StylieApp;

import androidx.databinding.ObservableField;

import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public class ProfileViewModel extends BaseViewModel<ProfileNavigator> {

    public VoucherRepository userRepository;
    public VoucherRepository2 locationRepository;
    public Context context;

    /**
     * Fires once per submit that passes isProfileComplete; the fragment turns it into isSubmitted.
     */
    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
    /**
     * phoneError holds the date-of-birth error set in saveProfile.
     */
    public ObservableField<String> nameError, phoneError, emailError;
    /**
     * Set by the fragment from profile LOADING, SUCCESS and ERROR; both picker openers do nothing
     * while it is true.
     */
    public ObservableField<Boolean> isLoading;
    /**
     * 1 for male, 2 for any other gender choice.
     */
    public SingleLiveEvent<Integer> genderEvent;
    /**
     * Compressed crop output set by the fragment; when it is not null, saveProfile uploads it.
     */
    public File selectedImageFile = null;

    public CityListRepository lookupRepository;

    
    public LiveData<Resource<ClientProfile>> profileResource;
    public LiveData<Resource<List<CityItem>>> areasResource;
    public LiveData<Resource<List<Size>>> citiesResource;
    public LiveData<Resource<ClientProfile>> updateResult;
    /**
     * -1 is the id handed to the constructor's first area load.
     */
    public long selectedCityId;

    /**
     * The form that every input edits and saveProfile sends; the fragment copies each loaded
     * profile into it.
     */
    public ClientProfile profileForm;
    /**
     * Replaced by loadAreasForCity for each chosen city.
     */
    public LiveData<Resource<List<CityItem>>> areasForCity;


    /**
     * cityLoading tracks area loads and citiesLoading tracks the city list; both start true until
     * a first emission.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> cityLoading;
    public androidx.lifecycle.MutableLiveData<Boolean> citiesLoading;

    public ProfileViewModel(CityListRepository lookupRepository, VoucherRepository2 locationRepository, VoucherRepository userRepository, Context context) {
        this.context = context;
        this.locationRepository = locationRepository;
        this.userRepository = userRepository;
        this.lookupRepository = lookupRepository;
        profileForm = new ClientProfile();

        nameError = new ObservableField<>();
        emailError = new ObservableField<>();
        phoneError = new ObservableField<>();
        isLoading = new ObservableField<>();
        // Both loads start at construction, before any view observes them.
        profileResource = userRepository.loadProfile();
        citiesResource = lookupRepository.loadCityList();

        selectedCityId = -1L;
        areasResource = locationRepository.loadVouchers(selectedCityId);
        genderEvent = new SingleLiveEvent<>();
        cityLoading = new androidx.lifecycle.MutableLiveData<>(true);
        citiesLoading = new androidx.lifecycle.MutableLiveData<>(true);
        updateResult = new androidx.lifecycle.MutableLiveData<>();
        // An empty holder, so the fragment's null check and getAreaIdAt have an instance before
        // any city is chosen.
        areasForCity = new androidx.lifecycle.MutableLiveData<>();
    }


    /**
     * Only swaps the field; the caller must drop the observers of the old instance and observe the
     * new one.
     */
    public void loadAreasForCity(long cityId) {
        areasForCity = locationRepository.fetchVouchers(cityId);
    }

    /**
     * Null or empty input gives an empty list; otherwise one getMessage() per item, in input
     * order.
     */
    public ArrayList<String> toNameList(List<CityItem> cities) {

        ArrayList<String> cityNames = new ArrayList<>();

        if (cities == null || cities.size() == 0) return cityNames;

        for (CityItem city : cities) {
            cityNames.add(city.getMessage());
        }

        return cityNames;
    }


    @Override
    public void onCleared() {
    }


    /**
     * The male view gives 1 and any other view gives 2; the value is stored in the form and sent
     * to genderEvent for the buttons.
     */
    public void onGenderSelected(View v) {
        profileForm.setSexualId(v.getId() == R.id.male ? 1L : 2L);
        genderEvent.setValue(v.getId() == R.id.male ? 1 : 2);
    }

    public void openDatePicker() {

        // Ignored while a profile request is loading.
        if (isLoading.get())
            return;

        ((ProfileFragment) getOwner()).showDatePicker();

    }

    /**
     * Creates a new LiveData that only observers attached afterwards will see.
     */
    public void reloadProfile() {
        profileResource = userRepository.loadProfile();
    }

    public void openImagePicker() {

        if (isLoading.get())
            return;

        // The owner must be ProfileFragment so the crop result comes back to its onActivityResult.
        Fragment fragment = (ProfileFragment) getOwner();
        if (fragment.getContext() != null) {
            // start picker to get image for cropping and then use the image in cropping activity
            CropImageOptions options = new CropImageOptions();
            Context pickerContext = fragment.getContext();
            options.validate();
            Intent intent = new Intent();
            intent.setClass(pickerContext, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The same request code, 203, is matched in ProfileFragment.onActivityResult.
            fragment.startActivityForResult(intent, 203);
        }
    }

    /**
     * One getMessage() per city in citiesResource order, so spinner row i is city i; the list is
     * empty while no city list is loaded.
     */
    public ArrayList<String> getCityNames() {

        ArrayList<String> cityNames = new ArrayList<>();
        if (citiesResource.getValue() == null)
            return cityNames;


        if (citiesResource.getValue().data == null)
            return cityNames;

        for (Size city : citiesResource.getValue().data) {
            cityNames.add(city.getMessage());
        }

        return cityNames;
    }

    /**
     * Returns the id of the first city whose name matches, ignoring case. It returns 0 when the
     * list is missing or empty, and -1 when no name matches.
     */
    public long getCityIdByName(String cityName) {

        if (citiesResource.getValue() == null)
            return 0;

        if (citiesResource.getValue().data == null) {
            return 0;
        }

        if (citiesResource.getValue().data.size() == 0) {
            return 0;
        }

        for (Size city : citiesResource.getValue().data) {
            if (city.getMessage().equalsIgnoreCase(cityName)) {
                return city.getSizeId();
            }
        }

        return -1;
    }

    /**
     * Reads the id at the given spinner row from areasForCity; returns 0 when that list is missing
     * or empty.
     */
    public long getAreaIdAt(int position) {
        if (areasForCity.getValue() == null)
            return 0;

        if (areasForCity.getValue().data == null)
            return 0;

        if (areasForCity.getValue().data.size() == 0)
            return 0;

        return areasForCity.getValue().data.get(position).getId();
    }

    /**
     * Runs the field checks first, each one setting or clearing its error, then shows a toast for
     * gender, city or area if it is still 0. Only isProfileComplete decides whether the save goes
     * on.
     */
    public void saveProfile() {

        if (TextUtils.isEmpty(profileForm.getName())) {
            nameError.set(context.getString(R.string.required));
        } else {
            // clear the error
            if ("" != nameError.get()) {
                nameError.set("");
                nameError.notifyChange();
            }
        }


        // The email must be non-empty and match Android's EMAIL_ADDRESS pattern; empty gives
        // required, and a mismatch gives valid_email.
        if (TextUtils.isEmpty(profileForm.getEmail())) {
            emailError.set(context.getString(R.string.required));
        } else if(Patterns.EMAIL_ADDRESS.matcher(profileForm.getEmail()).matches()) {
            if ("" != emailError.get()) {
                emailError.set("");
                emailError.notifyChange();
            }
        } else {
            emailError.set(context.getString(R.string.valid_email));
        }

        // The date-of-birth error is reported through phoneError.
        if (TextUtils.isEmpty(profileForm.getDateOfBirth())) {
            phoneError.set(context.getString(R.string.required));
        } else {
            if ("" != phoneError.get()) {
                phoneError.set("");
                phoneError.notifyChange();
            }
        }

        if (this.profileForm.getSexualId() == 0)
            Toast.makeText(context, context.getString(R.string.gender_required), Toast.LENGTH_SHORT).show();


        if (this.profileForm.getCityId() == 0)
            Toast.makeText(context, context.getString(R.string.city_required), Toast.LENGTH_SHORT).show();


        if (this.profileForm.getAreaId() == 0)
            Toast.makeText(context, context.getString(R.string.area_required), Toast.LENGTH_SHORT).show();


        if (!this.profileForm.isProfileComplete())
            return;



        // Fallback order is the app's language, then the device language if it is en or ar, then
        // en. With no app language and a device set to fr, the form gets en.
        if (TextUtils.isEmpty(profileForm.getLang())) {
            profileForm.setLang(!TextUtils.isEmpty(StylieApp.instance.getLanguage()) ? StylieApp.instance.getLanguage() : Locale.getDefault().getLanguage().equals("en") || Locale.getDefault().getLanguage().equals("ar") ? Locale.getDefault().getLanguage() : "en");
        }

        // Replaces profileResource; the observeProfile call at the end attaches to the new
        // instance.
        profileResource = userRepository.updateProfile(profileForm, profileForm.getMobile());

        // The image goes in a separate multipart request, and its result arrives on updateResult.
        if (selectedImageFile != null) {

            okhttp3.MediaType mediaType = okhttp3.MediaType.parse("image/*");
            RequestBody requestFile = RequestBody.create(mediaType, selectedImageFile);

            // MultipartBody.Part is used to send also the actual file name
            updateResult = userRepository.checkCodeForMobile(okhttp3.MultipartBody.Part.createFormData("image", selectedImageFile.getName(), requestFile), profileForm.getMobile());

        }

        // Sent before the new observers are attached below, so the fragment already holds the
        // submit flag when their results come in.
        submitEvent.setValue(null);

        ((ProfileFragment) getOwner()).observeProfile();

    }

    /**
     * Reloads the city list and observes the new instance so the spinner refills.
     */
    public void loadLookups() {

        citiesResource = lookupRepository.loadCityList();
        ProfileFragment fragment = (ProfileFragment) getOwner();
        fragment.viewModel.citiesResource.observe(fragment, resource -> fragment.onCitiesLoaded(resource));

    }


    public SingleLiveEvent<Void> getSubmitEvent() {
        return submitEvent;
    }


    /**
     * Index of the first area whose id equals the loaded profile's area id, or 0 when none does;
     * ids 5, 8, 12 with profile area 8 give 1. Needs a loaded profile in profileResource.
     */
    public int findSelectedAreaIndex(List<CityItem> areas) {

        if (areas == null) return 0;

        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getId() == profileResource.getValue().data.getAreaId()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Same search over areasResource, the list the constructor loaded.
     */
    public int findSelectedAreaPosition() {
        if (areasResource.getValue() == null) return 0;
        if (areasResource.getValue().data == null) return 0;

        for (int i = 0; i < areasResource.getValue().data.size(); i++) {
            if (areasResource.getValue().data.get(i).getId() == profileResource.getValue().data.getAreaId()) {
                return i;
            }
        }

        return 0;
    }

    /**
     * Matches each city's getSizeId() against the loaded profile's city id; also returns 0 when no
     * city list is loaded.
     */
    public int findSelectedCityIndex() {

        if (citiesResource.getValue() == null) return 0;
        if (citiesResource.getValue().data == null) return 0;

        for (int i = 0; i < citiesResource.getValue().data.size(); i++) {
            if (citiesResource.getValue().data.get(i).getSizeId() == profileResource.getValue().data.getCityId()) {
                return i;
            }
        }

        return 0;

    }

}
