/*
 * Voucher as returned by the voucher-list and voucher-validity endpoints. It carries an id, code,
 * name, image, int value and expiry string, plus three raw ids and three nested objects (status,
 * type, color). Gson fills the public fields, and the accessors only read and write them.
 * getExpiryDate is the one accessor that reshapes its field, trimming expiryOn.
 */
package app.bag.model;

import app.ui.base.Displayable;

import com.google.gson.annotations.SerializedName;

public class Voucher implements Displayable{

    @SerializedName("id")
    public long id;

    public void setId(long id){
        this.id = id;
    }

    public long getId(){
        return id;
    }

    @SerializedName("code")
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("name")
    public String name;

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    @SerializedName("image")
    public String image;

    public void setImage(String image){
        this.image = image;
    }

    public String getImage(){
        return image;
    }

    @SerializedName("value")
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @SerializedName("expiry_on")
    public String expiryOn;


    /**
     * Returns the first ten characters of expiryOn and drops the rest, so a 19-character value
     * yields its first 10. Throws NullPointerException when expiryOn is null and
     * StringIndexOutOfBoundsException when it is shorter than ten characters.
     */
    public String getExpiryDate() {
        return expiryOn.substring(0,10);
    }

    public void setExpiryOn(String expiryOn) {
        this.expiryOn = expiryOn;
    }

    /**
     * The three id keys use a double underscore and must match the server's keys exactly; any
     * mismatch leaves the id at 0.
     */
    @SerializedName("voucher__type_id")
    public long typeId;

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    @SerializedName("voucher__status_id")
    public long statusId;

    public long getStatusId() {
        return statusId;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    @SerializedName("voucher__color_id")
    public long colorId;

    public long getColorId() {
        return colorId;
    }

    public void setColorId(long colorId) {
        this.colorId = colorId;
    }

    @SerializedName("status")
    public VoucherStatus status;

    public VoucherStatus getStatus() {
        return status;
    }

    public void setStatus(VoucherStatus status) {
        this.status = status;
    }

    @SerializedName("type")
    public IdNameItem type;

    public void setType(IdNameItem type) {
        this.type = type;
    }

    public IdNameItem getType() {
        return type;
    }

    @SerializedName("color")
    public VoucherColor color;

    public VoucherColor getColor() {
        return color;
    }

    public void setColor(VoucherColor color) {
        this.color = color;
    }

}
