/*
 * Retrofit interface for the app's HTTP endpoints. Each method becomes a Call whose relative path
 * resolves under the base URL set in ApiClientFactory, and that client also adds the language and
 * Bearer headers to every request. Responses are parsed by the Gson converter into an
 * ApiListResponse for lists or an ApiObjectResponse for single results. Path parameters fill their
 * placeholders by name, and @Body objects are serialized to JSON by the same Gson instance.
 */
package app.data.repository;

import app.bag.model.Brand;
import app.bag.model.Brand2;
import app.bag.model.CityItem;
import app.bag.model.ClientCollection;
import app.bag.model.ClientProfile;
import app.bag.model.ClientRequest;
import app.bag.model.ClientToken;
import app.bag.model.Category;
import app.bag.model.Collection;
import app.bag.model.CodeCheckBody;
import app.bag.model.CodeFilter;
import app.bag.model.Highlight2;
import app.bag.model.IdTextItem;
import app.bag.model.ImageItem;
import app.bag.model.Note;
import app.bag.model.Order;
import app.bag.model.Product;
import app.bag.model.ProductItem;
import app.bag.model.ProductItem2;
import app.bag.model.ProductSummary;
import app.bag.model.Region;
import app.bag.model.Schedule;
import app.bag.model.Section;
import app.bag.model.Size;
import app.bag.model.Voucher;

import app.model.response.ApiListResponse;
import app.model.response.ApiObjectResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Service Interface for API call
 */
public interface ApiService {


    /**
     * The gender list is parsed into Brand2 items.
     */
    @GET("gender")
    Call<ApiListResponse<Brand2>> getGender();

    /**
     * The city list is parsed into Size items.
     */
    @GET("city")
    Call<ApiListResponse<Size>> getCities();

    @GET("about_us")
    Call<ApiObjectResponse<IdTextItem>> getAboutUs();

    @GET("terms")
    Call<ApiObjectResponse<Note>> getTerms();

    /**
     * The data part holds one ImageItem.
     */
    @GET("splash-screen")
    Call<ApiObjectResponse<ImageItem>> getSplashScreen();

    //offer
    @GET("offer-items/{gender_id}")
    Call<ApiListResponse<ProductItem>> getOfferItems(@Path(value = "gender_id") long genderId);

    //collection
    @GET("collection/{gender_id}/{favorite}")
    Call<ApiListResponse<Collection>> getCollectionByGender(@Path("gender_id") long genderId,
                                                            @Path("favorite") long favorite);
    /**
     * Add uses PUT and remove uses DELETE, on two differently named paths for the same collection
     * id. Both return a ClientCollection.
     */
    @PUT("add-favorite-collection/{collection_id}")
    Call<ApiObjectResponse<ClientCollection>> addFavoriteCollection(@Path(value = "collection_id") long collectionId);

    @DELETE("remove-favorite-collection/{collection_id}")
    Call<ApiObjectResponse<ClientCollection>> removeFavoriteCollection(@Path(value = "collection_id") long collectionId);

    // product
    @GET("get-product/{product_id}")
    Call<ApiObjectResponse<Product>> getProduct(@Path(value = "product_id") long productId);


    @GET("favorite-list")
    Call<ApiListResponse<ProductSummary>> getFavoriteList();

    /**
     * Typed as Object, so Gson parses the data part into generic maps, lists or primitives.
     */
    @PUT("add-favorite-item/{product_id}")
    Call<ApiObjectResponse<Object>> addFavoriteItem(@Path(value = "product_id") long productId);

    @DELETE("remove-favorite-item/{product_id}")
    Call<ApiObjectResponse<Object>> removeFavoriteItem(@Path(value = "product_id") long productId);

    //category
    @GET("category/{gender_id}")
    Call<ApiListResponse<Category>> getCategory(@Path("gender_id") long genderId);

    @GET("brand/{gender_id}")
    Call<ApiListResponse<Brand>> getBrand(@Path("gender_id") long genderId);

    @GET("section/{gender_id}")
    Call<ApiListResponse<Section>> getSection(@Path("gender_id") long genderId);

    @GET("top-brands/{gender_id}")
    Call<ApiListResponse<Brand>> getTopBrands(@Path("gender_id") long genderId);



    /**
     * The three values fill category_id, limit and gender_id; for example, category 4, limit 20
     * and gender 1 request products-by-category/4/20/1.
     */
    @GET("products-by-category/{category_id}/{limit}/{gender_id}")
    Call<ApiListResponse<Product>> getProductsByCategory(@Path(value = "category_id") long categoryId,
                                                         @Path(value = "limit") int limit,
                                                         @Path("gender_id") long genderId);

    /**
     * Same shape as getProductsByCategory, with a brand id in the first segment.
     */
    @GET("products-by-brand/{brand_id}/{limit}/{gender_id}")
    Call<ApiListResponse<Product>> getProductsByBrand(@Path(value = "brand_id") long brandId,
                                                      @Path(value = "limit") int limit,
                                                      @Path("gender_id") long genderId);

    /**
     * Same shape again, with an offer id in the first segment.
     */
    @GET("products-by-offer/{offer_id}/{limit}/{gender_id}")
    Call<ApiListResponse<Product>> getProductsByOffer(@Path(value = "offer_id") long offerId,
                                                      @Path(value = "limit") int limit,
                                                      @Path("gender_id") long genderId);

    /**
     * Retrofit percent-encodes the query into its path segment, so the search red shoes is sent as
     * red%20shoes.
     */
    @GET("items-search/{query}/{limit}")
    Call<ApiListResponse<ProductItem2>> searchItems(@Path(value = "query") String query,
                                                    @Path(value = "limit") int limit);

    /**
     * Form-encoded, so the token is sent as a token=... form field rather than as JSON.
     */
    @FormUrlEncoded
    @POST("set-fcm-token")
    Call<ApiObjectResponse<ClientToken>> setFcmToken(@Field("token") String token);

    /**
     * Posts mobile and code as JSON; a success returns a ClientProfile.
     */
    @POST("checkCode")
    Call<ApiObjectResponse<ClientProfile>> checkCode(@Body CodeCheckBody codeCheckBody);

    /**
     * The body carries os, which ClientRequest sets to android, together with the mobile number.
     */
    @POST("register")
    Call<ApiObjectResponse<ClientProfile>> registerClient(@Body ClientRequest request);

    /**
     * Sends the whole profile as JSON. Gson's default settings omit null fields, so an unset
     * string is left out rather than sent as null.
     */
    @POST("updateClient")
    Call<ApiObjectResponse<ClientProfile>> updateClient(@Body ClientProfile profile);



    /**
     * Multipart: the caller builds the MultipartBody.Part, including its form name and body. The
     * response data is a String.
     */
    @Multipart
    @POST("uploadClientImage")
    Call<ApiObjectResponse<String>> uploadClientImage(@Part MultipartBody.Part image);

    @GET("client-info")
    Call<ApiObjectResponse<ClientProfile>> getClientInfo();

    /**
     * Posts the Order as JSON and returns an Order.
     */
    @POST("check-out")
    Call<ApiObjectResponse<Order>> checkOut(@Body Order order);

    /**
     * Posts a CodeFilter and returns a Voucher.
     */
    @POST("check-voucher-validity")
    Call<ApiObjectResponse<Voucher>> checkVoucherValidity(@Body CodeFilter voucherFilter);

    /**
     * Areas for one city id, parsed into CityItem items.
     */
    @GET("area/{city_id}")
    Call<ApiListResponse<CityItem>> getAreaByCity(@Path("city_id") long cityId);

    /**
     * Shipping methods for one area id, parsed into Region items.
     */
    @GET("area-shipping-method/{area_id}")
    Call<ApiListResponse<Region>> getAreaShippingMethod(@Path("area_id") long areaId);

    @GET("vouchers-list")
    Call<ApiListResponse<Voucher>> getVouchersList();

    @GET("orders")
    Call<ApiListResponse<Order>> getOrders();

    @GET("order-details/{order_id}")
    Call<ApiObjectResponse<Order>> getOrderDetails(@Path(value = "order_id") long orderId);

    /**
     * Uses PUT rather than DELETE and returns an Order.
     */
    @PUT("cancel-order/{order_id}")
    Call<ApiObjectResponse<Order>> cancelOrder(@Path(value = "order_id") long orderId);

    @GET("requested-time")
    Call<ApiListResponse<Schedule>> getRequestedTime();

    @GET("highlights")
    Call<ApiListResponse<Highlight2>> getHighlights();

    /**
     * The response data is a String.
     */
    @GET("view-story/{story_id}")
    Call<ApiObjectResponse<String>> viewStory(@Path(value = "story_id") long storyId);
}
