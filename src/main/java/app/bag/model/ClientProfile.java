/*
 * Holds the signed-in client's profile as Gson reads it from and writes it to the API, with
 * SerializedName keys matching the server's JSON. It extends BaseObservable so data-binding
 * layouts can bind the @Bindable getters. Most setters store the value and then call
 * notifyPropertyChanged, which is what makes bound views refresh. Gson fills fields by reflection
 * without calling setters, so parsing a response fires no notifications. hasCity, hasArea and
 * isProfileComplete derive the profile's status from the stored ids and strings.
 */
package app.bag.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class ClientProfile extends BaseObservable {

    @SerializedName("id")
    public long id;

    @Bindable
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
        // Each bindable property passes its own literal id here, so bound views are told which
        // single property changed rather than all of them.
        notifyPropertyChanged(10);
    }

    @SerializedName("email")
    public String email = null;


    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(12);

    }

    @SerializedName("mobile")
    public String mobile = null;

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(16);

    }

    @SerializedName("name")
    public String name = null;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(23);

    }

    @SerializedName("image")
    public String image = null;

    @Bindable
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
        notifyPropertyChanged(13);

    }

    @SerializedName("address")
    public String address = null;

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(14);

    }

    @SerializedName("tempAddress")
    public String tempAddress = null;

    @Bindable
    public String getTempAddress() {
        return tempAddress;
    }

    public void setTempAddress(String tempAddress) {
        this.tempAddress = tempAddress;
        notifyPropertyChanged(7);

    }

    @SerializedName("lang")
    public String lang = null;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang= lang;
    }

    @SerializedName("date_of_birth")
    public String dateOfBirth = null;

    @Bindable
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        notifyPropertyChanged(18);
    }

    @SerializedName("city_id")
    public long cityId;

    @Bindable
    public long getCityId() {
        return cityId;
    }

    /**
     * Both 0 and -1 mean no city: a cityId of 0 or -1 returns false and 5 returns true. A long
     * that Gson finds no value for stays 0.
     */
    public boolean hasCity(){
        return cityId != 0 && cityId != -1;
    }
    public void setCityId(long cityId) {
        this.cityId = cityId;
        notifyPropertyChanged(6);
    }


    @SerializedName("sexual_id")
    public long sexualId;

    @Bindable
    public long getSexualId() {
        return sexualId;
    }

    public void setSexualId(long sexualId) {
        this.sexualId = sexualId;
        notifyPropertyChanged(8);
    }

    @SerializedName("token")
    public String token = null;

    @Bindable
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        notifyPropertyChanged(19);
    }

    @SerializedName("area_id")
    public long areaId;

    @Bindable
    public long getAreaId() {
        return areaId;
    }

    /**
     * Same rule as hasCity: an areaId of 0 or -1 means no area.
     */
    public boolean hasArea(){
        return areaId != 0 && areaId != -1;
    }
    public void setAreaId(long areaId) {
        this.areaId = areaId;
        notifyPropertyChanged(21);
    }

    @SerializedName("os")
    public String os;

    @Bindable
    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
        notifyPropertyChanged(15);
    }

    @SerializedName("fcm")
    public String fcm = null;

    @Bindable
    public String getFcm() {
        return fcm;
    }

    /**
     * Stores the token without calling notifyPropertyChanged, so views bound to getFcm are not
     * refreshed by this call.
     */
    public void setFcm(String fcm) {
        this.fcm = fcm;
    }

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(ClientProfile.this);
    }

    /**
     * Name and email must be neither null nor empty, dateOfBirth only non-null, so an empty string
     * passes. The ids are compared only with 0, so a cityId of -1 passes here even though hasCity
     * returns false for it.
     */
    public boolean isProfileComplete() {
        return !TextUtils.isEmpty(this.getName()) && !TextUtils.isEmpty(this.getEmail()) && this.getDateOfBirth() != null && this.getCityId() != 0 && this.getAreaId() != 0 && this.getSexualId() != 0;
    }
}
