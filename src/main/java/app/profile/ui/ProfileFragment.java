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

import d.p.r;

import f.i.a.j.g_2;
import f.i.a.j.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Profile edit screen. The city, area, gender, birth date and cropped image chosen here are
 * written into the view model's profileForm.
 */
public class ProfileFragment extends BaseMainFragment<AddressFormBinding, ProfileViewModel> implements ProfileNavigator, g_2.b {


    public long selectedCityId;

    /**
     * Becomes true only when the submit event fires. Profile results that arrive before then never
     * navigate or show the toast.
     */
    public boolean isSubmitted = false;

    public StartupTask profileUpdater;

    /**
     * False only between a SUCCESS and the next LOADING or ERROR. Navigation and the toast need it
     * false when a SUCCESS arrives, so the first result can trigger neither.
     */
    public boolean isSaving = true;
    /**
     * Set by a successful image upload. With an image chosen, moving on from LoginActivity waits
     * for it.
     */
    public boolean hasLoadedProfile = false;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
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
    public String getTitle() { return a(R.string.edit_profile); }


    @Override
    public Class<ProfileViewModel> getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void setupToolbar() {
        // Resize the window when the soft keyboard opens so the form fields stay reachable.
        i().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The view model casts its owner back to ProfileFragment to open the pickers, so this must
        // be set before they can be triggered.
        viewModel.setOwner(this);


        binding.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0) return;

                // The spinner holds names, so the id is looked up by name. This gives 0 when
                // cities are missing or empty and -1 when no name matches.
                long cityId = viewModel.getCityIdByName((String) binding.stateSpinner.getItemAtPosition(position));
                viewModel.profileForm.setCityId(cityId);
                selectedCityId = cityId;
                viewModel.loadAreasForCity(cityId);
                // Must follow loadAreasForCity, which replaces areasForCity. Observing first would
                // watch the previous city's list. A new observer is added on every selection.
                viewModel.areasForCity.a(i(), new ProfileObserver(ProfileFragment.this));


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

                // countrySpinner holds areas, and the position indexes areasForCity's list
                // directly.
                viewModel.profileForm.setAreaId(viewModel.getAreaIdAt(position));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // not needed
            }
        });


        // 1 and 2 are the values onGenderSelected posts. The two buttons act as one gender toggle.
        viewModel.genderEvent.a(this, i -> {
            binding.continueButton.setSelected(i == 1);
            binding.cancelButton.setSelected(i == 2);

        });

    }

    /**
     * Attaches to whatever updateResult and profileResource hold now. saveProfile replaces both
     * and then calls this again.
     */
    public void observeProfile() {

        viewModel.updateResult.a(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                hasLoadedProfile = true;
                viewModel.profileForm.setImage(resource.data.getImage());
            }

        });

        viewModel.profileResource.a(this, resource -> {
            switch (resource.status) {
                case LOADING:
                    isSaving = true;
                    viewModel.isLoading.a(true);
                    break;

                case SUCCESS:
                    viewModel.isLoading.a(false);
                    // A SUCCESS without data leaves isSaving unchanged.
                    if (resource.data == null) return;
                    // set the gender
                    if (resource.data.getSexualId() == 1) {
                        binding.continueButton.setSelected(true);
                        binding.cancelButton.setSelected(false);
                    } else if (resource.data.getSexualId() == 2) {
                        binding.cancelButton.setSelected(true);
                        binding.continueButton.setSelected(false);
                    }

                    // Copy every returned field so that saveProfile sends stored values for fields
                    // the user did not touch.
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


                    StartupTask updater = profileUpdater;
                    updater.executors.background.execute(() -> updater.run());
                    if (i() instanceof LoginActivity) {

                        // With an image chosen, navigation waits until the upload has succeeded.
                        if ((viewModel.selectedImageFile != null) && !hasLoadedProfile) {
                            return;
                        }

                        // Needs a submit and a SUCCESS that follows another SUCCESS, with no
                        // LOADING or ERROR between them.
                        if (isSubmitted && !isSaving) {
                            navigateToMain();
                        }
                    }

                    // Inside MainActivity the same condition shows a confirmation instead of
                    // navigating.
                    if (!isSaving && isSubmitted && i() instanceof MainActivity) {
                        Toast.makeText(l(), R.string.profile_updated, Toast.LENGTH_SHORT).show();
                    }
                    isSaving = false;
                    break;

                case ERROR:
                    // The next SUCCESS after an error cannot navigate or toast.
                    isSaving = true;
                    viewModel.isLoading.a(false);
                    Toast.makeText(parentActivity, resource.message, Toast.LENGTH_SHORT).show();

                    break;
            }
        });

    }


    @Override
    public void a(g_2 view, int year, int monthOfYear, int dayOfMonth) {
        // The visible field gets its own formatting. The form keeps a separate yyyy-MM-dd copy.
        binding.emailInput.setText(f.e.a.b.y.v.b(year, monthOfYear, dayOfMonth));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The picker was opened with Calendar.MONTH, so the zero-based month goes back in
        // unchanged.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Locale.ENGLISH keeps ASCII digits whatever the device locale, e.g. 2001-03-09.
        viewModel.profileForm.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));


    }

    public void showDatePicker() {
        Calendar now = Calendar.getInstance();
        g_2 dpd = g_2.a(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        dpd.O0 = g_2.d_2.VERSION_2;
        dpd.f(d.h.f.a.a(parentActivity, R.color.bg_color));
        dpd.d(d.h.f.a.a(parentActivity, R.color.bg_color));
        // the latest selectable date lies ten years back
        now.add(Calendar.YEAR, -10);
        dpd.S0.d(now);
        i_2 controller = dpd.v0;
        if (controller != null) {
            controller.a();
        }
        dpd.a(k(), g_2.class.getSimpleName());
    }


    @Override
    public void a(int requestCode, int resultCode, Intent result) {


        CropImageView.b imageResult = null;
        // 203 is the request code openImagePicker starts the crop activity with.
        if (requestCode == 203) {

            if (result != null) {
                imageResult = (f.g.a.a.d_2) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            if (resultCode == Activity.RESULT_OK) {

                if (l() == null) return;

                if (imageResult.c.getPath() == null) return;

                try {
                    // write the cropped image as jpeg into the cache folder
                    Context context = l();
                    String imagesDir = context.getCacheDir().getPath() + File.separator + "images";
                    File file = new File(imageResult.c.getPath());
                    // The copy keeps the cropped file's name under cache/images, so a later crop
                    // with the same name overwrites it.
                    String compressedPath = imagesDir + File.separator + file.getName();
                    File parentFile = new File(compressedPath).getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(compressedPath);
                        // JPEG quality 80 on the 0–100 scale.
                        f.e.a.b.y.v.a(file, 612, 816).compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    } finally {
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    // Set only after the write succeeds. On IOException the previous file stays
                    // and is what the preview loads.
                    viewModel.selectedImageFile = new File(compressedPath);
                } catch (IOException e) {
                    Toast.makeText(l(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                f.b.a.c_2
                        .b(l())
                        .a(this.viewModel.selectedImageFile)
                        .a(binding.avatarImage);

            }
        }
    }

    public void onCitiesLoaded(Resource<List<Size>> resource) {

        // Updated before the empty check so that an empty result still clears the flag.
        viewModel.citiesLoading.b(resource.status == Status.LOADING);

        // Missing or empty data leaves the current adapter in place.
        if (resource.data == null || resource.data.isEmpty())
                return;

        switch (resource.status) {

            case SUCCESS:

                if (l() == null) return;

                ArrayList<String> cities = viewModel.getCityNames();
                // Entries follow citiesResource's order, which findSelectedCityIndex depends on.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(l(), android.R.layout.simple_spinner_item, cities);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.stateSpinner.setAdapter(dataAdapter);

                // if the profile is loaded, set the selected city
                if (viewModel.profileResource.a() != null &&
                        viewModel.profileResource.a().data != null &&
                        viewModel.profileResource.a().data.hasCity()) {
                    int position = viewModel.findSelectedCityIndex();
                    // Selects the entry after the found index. No match yields index 0, so entry 1
                    // is chosen. A changed selection runs the stateSpinner listener, which loads
                    // that city's areas.
                    binding.stateSpinner.setSelection(position + 1);

                }

                break;
        }
    }


    private void navigateToMain() {

        Intent main = new Intent(l(), MainActivity.class);
        i().startActivity(main);
        // Closes this activity and those below it in the task, so back does not return here.
        i().finishAffinity();

    }

    @Override
    public void observeData() {

        viewModel.citiesResource.a(this, this::onCitiesLoaded);


        // The initial area list was requested with city id -1. Lists for a selected city arrive
        // through ProfileObserver.
        viewModel.areasResource.a(this, new r<Resource<List<CityItem>>>() {
            @Override
            public void a(Resource<List<CityItem>> resource) {
                viewModel.cityLoading.b(resource.status == Status.LOADING);

                if (resource.data == null) return;


                if (resource.status == Status.SUCCESS) {

                    if (resource.data.size() <= 0) return;

                    if (l() == null) {
                        return;
                    }

                    ArrayList<String> countries = viewModel.toNameList(resource.data);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(l(), android.R.layout.simple_spinner_item, countries);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.countrySpinner.setAdapter(dataAdapter);
                    if (viewModel.profileForm.hasArea()) {
                        int position = viewModel.findSelectedAreaPosition();
                        // Same one-entry offset as the city spinner. No match gives 0 and selects
                        // entry 1.
                        binding.countrySpinner.setSelection(position + 1);
                    }

                }

            }
        });

        observeProfile();


        // Each submit is delivered once and arms navigation for the next qualifying SUCCESS.
        viewModel.getSubmitEvent().a(this, aVoid -> isSubmitted = true);

    }

    @Override
    public void loadDetails(long id) {

    }
}
