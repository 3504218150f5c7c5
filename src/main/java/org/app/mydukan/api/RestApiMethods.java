/*
 * Declares the backend endpoints as a Retrofit interface. On each method, the annotations give the
 * HTTP verb and the relative path, and the @Path, @Query and @Body parameters fill in the URL and
 * the request body. Methods that return an RxJava Single emit one parsed response, or an error,
 * once subscribed. Methods that return a Call run through execute or enqueue, where a Callback
 * such as ApiCallback receives the result. The endpoints fall into session, post feed, network,
 * catalogue and profile, stock and price drop, xChange, and invoice and marketplace groups.
 */
package org.app.mydukan.api;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import org.app.mydukan.models.InvoiceSettingResponse;
import org.app.mydukan.models.PostFeedBackModel;
import org.app.mydukan.models.CreatePostModel.CommentRequest;
import org.app.mydukan.models.CreatePostModel.CreatePostRequest;
import org.app.mydukan.models.CreatePostModel.FollowUserRequest;
import org.app.mydukan.models.CreatePostModel.Network_User;
import org.app.mydukan.models.CreatePostModel.PostFeedbackRequest;
import org.app.mydukan.models.CreatePostModel.UpdateTokenRequest;
import org.app.mydukan.models.ProfileExtension.ProfileCompanyModel;
import org.app.mydukan.models.ProfileExtension.ProfileRetailerModel;
import org.app.mydukan.models.ProfileExtension.RolesListModel;
import org.app.mydukan.models.ProfileExtension.ServiceCenterProfileModel;
import org.app.mydukan.models.ProfileExtension.SupplierProfileModel;
import org.app.mydukan.models.business.BaseModel;
import org.app.mydukan.models.business.Brands;
import org.app.mydukan.models.business.Categories;
import org.app.mydukan.models.business.DialyTransactionRequest;
import org.app.mydukan.models.business.Imei;
import org.app.mydukan.models.business.ImeisHistoryResponse;
import org.app.mydukan.models.business.InvoiceProductsBrandsSearchModel;
import org.app.mydukan.models.business.PriceDropClaimHistory;
import org.app.mydukan.models.business.PriceDropsYearWiseResponse;
import org.app.mydukan.models.business.RetailerBusinessProfileResponse;
import org.app.mydukan.models.business.Series;
import org.app.mydukan.models.business.StocksHistoryResponse;
import org.app.mydukan.models.business.UserApprovalsModel;
import org.app.mydukan.models.growbizv2.purchase.SearchProductResponse;
import org.app.mydukan.models.marketplace.MarketplaceServicesResponse;
import org.app.mydukan.models.marketplace.myService.MarketplaceMyServiceResponse;
import org.app.mydukan.models.request.DeleteStockRequest;
import org.app.mydukan.models.response.BaseResponse;
import org.app.mydukan.models.response.BrandsResponse;
import org.app.mydukan.models.response.CategoriesResponse;
import org.app.mydukan.models.response.DeleteStockResponse;
import org.app.mydukan.models.response.LoginResponse;
import org.app.mydukan.models.response.PriceDropResponse;
import org.app.mydukan.models.xChange.CreateOrderWrapper;
import org.app.mydukan.models.xChange.models.CreateOrder;
import org.app.mydukan.models.xChange.models.order.QuoteWrapper;
import org.app.mydukan.models.xChange.models.request.QuoteActionRequest;
import org.app.mydukan.models.xChange.models.request.QuoteOrderRequest;
import org.app.mydukan.models.xChange.order.OrderDetailsWrapper;
import org.app.mydukan.profile.model.UpdateUserProfileModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's backend. Every call but the login carries the login token in the Authorization header.
 */
public interface RestApiMethods {

    String AUTH = "Authorization";

    // Session and push
    @POST("login")
    Single<LoginResponse> verifyUserLogin(@Body HashMap<String, String> body);

    /**
     * Returns a Call, unlike the login, so the caller runs it and can handle the reply with an
     * ApiCallback.
     */
    @POST("users/token")
    Call<BaseResponse> updateUserTokenID(@Header(AUTH) String token, @Body UpdateTokenRequest request);

    // Post feed
    @POST("feeds")
    Single<List<CreatePostRequest>> getFeedsV6(@Header(AUTH) String token, @Query("pageNumber") int pageNumber,
                                               @Query("pageSize") int pageSize, @Body QuoteOrderRequest request);

    /**
     * {postId} is replaced by the argument, so postId 42 gives posts/42/like; the answer is a
     * single post model.
     */
    @POST("posts/{postId}/like")
    Single<CreatePostRequest> sendPostFeedLike(@Header(AUTH) String token, @Path("postId") long postId);

    /**
     * Report and delete both answer with a list of posts rather than the single post acted on.
     */
    @POST("posts/{postId}/report")
    Single<List<CreatePostRequest>> reportUserPost(@Header(AUTH) String token, @Path("postId") long postId);

    @DELETE("posts/{postId}")
    Single<List<CreatePostRequest>> deleteUserPost(@Header(AUTH) String token, @Path("postId") long postId);

    /**
     * Takes the same FollowUserRequest body as sendFollowRequest below, but returns a Single
     * rather than a Call.
     */
    @POST("follows")
    Single<FollowUserRequest> followUser(@Header(AUTH) String token, @Body FollowUserRequest request);

    /**
     * The user id here is a String placed in the path, while post ids elsewhere are longs.
     */
    @DELETE("follows/{userId}")
    Single<BaseResponse> unFollowUser(@Header(AUTH) String token, @Path("userId") String userId);

    /**
     * Submit and revoke share one request type and one response type and differ only by path.
     */
    @POST("feedback")
    Single<PostFeedBackModel> submitPostFeedback(@Header(AUTH) String token, @Body PostFeedbackRequest request);

    @POST("feedback/revoke")
    Single<PostFeedBackModel> revokePostFeedback(@Header(AUTH) String token, @Body PostFeedbackRequest request);

    /**
     * The offset is a query parameter: postId 5 with offset 20 requests posts/5/likes?offset=20.
     */
    @GET("posts/{postId}/likes")
    Single<List<FollowUserRequest>> getPostFeedsLikeList(@Header(AUTH) String token, @Path("postId") long postId,
                                                         @Query("offset") int offset);

    /**
     * Read by offset like the likes list, returning comment models.
     */
    @GET("posts/{postId}/comments")
    Single<List<CommentRequest>> getPostComments(@Header(AUTH) String token, @Path("postId") long postId,
                                                 @Query("offset") int offset);

    /**
     * No id is in the path; all input goes in the CommentRequest body.
     */
    @POST("comments")
    Single<CommentRequest> commentOnPost(@Header(AUTH) String token, @Body CommentRequest request);

    /**
     * Besides the comment id it sends an offset, and it answers with a list of comments.
     */
    @DELETE("comments/{commentId}")
    Single<List<CommentRequest>> deleteUserComment(@Header(AUTH) String token, @Path("commentId") long commentId,
                                                   @Query("offset") int offset);

    // Network
    @GET("network/users")
    Call<List<Network_User>> getAllUsers(@Header(AUTH) String token);

    /**
     * A Call-based endpoint taking the same body type as followUser.
     */
    @POST("network/requests")
    Call<FollowUserRequest> sendFollowRequest(@Header(AUTH) String token, @Body FollowUserRequest request);

    /**
     * Same path as sendFollowRequest; only GET versus POST tells them apart.
     */
    @GET("network/requests")
    Call<List<FollowUserRequest>> getFollowRequest(@Header(AUTH) String token);

    /**
     * Accepting sends the whole request object back in the body.
     */
    @POST("network/requests/accept")
    Call<FollowUserRequest> acceptFollowRequest(@Header(AUTH) String token, @Body FollowUserRequest request);

    /**
     * Pages by a position and a size instead of the single offset of the post lists; position 0
     * with size 20 gives network/followers?position=0&size=20.
     */
    @GET("network/followers")
    Call<List<FollowUserRequest>> getFollowersUserWithPagination(@Header(AUTH) String token,
                                                                 @Query("position") int position, @Query("size") int size);

    @GET("network/following")
    Call<List<FollowUserRequest>> getFollowingUserWithPagination(@Header(AUTH) String token,
                                                                 @Query("position") int position, @Query("size") int size);

    /**
     * Unlike the network calls above it, this returns a Single.
     */
    @GET("users/children")
    Single<UserApprovalsModel> getParentChilds(@Header(AUTH) String token);

    // Catalogue and profile
    @GET("locations/{locationId}/categories")
    Single<CategoriesResponse> getAllActiveCategories(@Header(AUTH) String token, @Path("locationId") String locationId);

    /**
     * Category ids here are Strings placed in the path.
     */
    @GET("categories/{categoryId}/brands")
    Single<BrandsResponse> getCategoryBrands(@Header(AUTH) String token, @Path("categoryId") String categoryId);

    /**
     * Paged by a page number and a record count.
     */
    @GET("brands")
    Single<InvoiceProductsBrandsSearchModel> getAllBrands(@Header(AUTH) String token, @Query("pageNo") int pageNo,
                                                          @Query("noOfRecords") int noOfRecords);

    /**
     * Wraps the profile in BaseModel, the same wrapper that the PUT below returns.
     */
    @GET("users/{userId}/profile")
    Single<BaseModel<RetailerBusinessProfileResponse>> getUserProfileDetails(@Header(AUTH) String token,
                                                                             @Path("userId") String userId);

    /**
     * There is no user id in the path; the changes go in the body.
     */
    @PUT("profile")
    Single<BaseModel<RetailerBusinessProfileResponse>> updateUserProfile(@Header(AUTH) String token,
                                                                         @Body UpdateUserProfileModel request);

    /**
     * serviceCategoryId sits in the path here, whereas the four profile reads below send it as a
     * query.
     */
    @GET("service-categories/{serviceCategoryId}/roles")
    Single<RolesListModel> getUserRoles(@Header(AUTH) String token, @Path("serviceCategoryId") String serviceCategoryId);

    /**
     * Each profile kind has its own path and model, all keyed by the same query; a null
     * serviceCategoryId leaves the query out of the URL.
     */
    @GET("profile/company")
    Single<ProfileCompanyModel> getUserCompanyProfile2(@Header(AUTH) String token,
                                                       @Query("serviceCategoryId") String serviceCategoryId);

    @GET("profile/retailer")
    Single<ProfileRetailerModel> getUserRetailerProfile2(@Header(AUTH) String token,
                                                         @Query("serviceCategoryId") String serviceCategoryId);

    @GET("profile/supplier")
    Single<SupplierProfileModel> getUserSupplierProfile2(@Header(AUTH) String token,
                                                         @Query("serviceCategoryId") String serviceCategoryId);

    @GET("profile/service-center")
    Single<ServiceCenterProfileModel> getUserServiceCenterProfile2(@Header(AUTH) String token,
                                                                   @Query("serviceCategoryId") String serviceCategoryId);

    // Stock, IMEIs and price drops
    @GET("stock/categories")
    Single<BaseModel<List<Categories>>> getCategories(@Header(AUTH) String token);

    /**
     * Summary for one category; the response model is generic over the list it carries, here
     * brands.
     */
    @GET("stock/categories/{categoryId}/summary")
    Single<StocksHistoryResponse<List<Brands>>> getStocksByCategoryId(@Header(AUTH) String token,
                                                                      @Path("categoryId") String categoryId);

    /**
     * The four query values are URL-encoded and sent as given, and any null one is left out.
     */
    @GET("stock/by-date")
    Single<StocksHistoryResponse<List<Brands>>> getStocksByDate(@Header(AUTH) String token,
                                                                @Query("collection") String collection,
                                                                @Query("type") String type,
                                                                @Query("fromDate") String fromDate,
                                                                @Query("toDate") String toDate);

    @GET("stock/categories/{categoryId}/brands")
    Single<StocksHistoryResponse<List<Brands>>> getAllBrandsByCategoryId(@Header(AUTH) String token,
                                                                         @Path("categoryId") String categoryId);

    /**
     * type goes out as a query next to the brand id in the path.
     */
    @GET("stock/brands/{brandId}/series")
    Single<StocksHistoryResponse<List<Series>>> getStocks(@Header(AUTH) String token, @Path("brandId") String brandId,
                                                          @Query("type") String type);

    @GET("stock/brands/{brandId}/products")
    Single<StocksHistoryResponse<List<Series>>> getAllProductsBySeries(@Header(AUTH) String token,
                                                                       @Path("brandId") String brandId);

    /**
     * Sends and receives the same DialyTransactionRequest type.
     */
    @POST("stock")
    Single<DialyTransactionRequest> updateStocks(@Header(AUTH) String token, @Body DialyTransactionRequest request);

    /**
     * Deletion goes as a POST with a request body rather than a DELETE.
     */
    @POST("stock/delete")
    Single<DeleteStockResponse> deleteStocks(@Header(AUTH) String token, @Body DeleteStockRequest request);

    /**
     * The searched number becomes a path segment, so Retrofit URL-encodes it into the path.
     */
    @GET("imeis/{number}")
    Single<ImeisHistoryResponse<List<Imei>>> searchImei(@Header(AUTH) String token, @Path("number") String number);

    /**
     * The user id is in the path and the IMEIs to delete form the list body.
     */
    @POST("users/{userId}/imeis/delete")
    Single<BaseModel> deleteImeis(@Header(AUTH) String token, @Path("userId") String userId, @Body List<Imei> imeis);

    /**
     * myStock is sent as true or false in the query.
     */
    @GET("schemes/{schemeId}/price-drops")
    Single<PriceDropsYearWiseResponse> getAllPriceDrops(@Header(AUTH) String token, @Path("schemeId") String schemeId,
                                                        @Query("myStock") boolean myStock);

    @POST("price-drops/imeis")
    Single<DialyTransactionRequest> savePriceDropImies(@Header(AUTH) String token, @Body DialyTransactionRequest request);

    /**
     * The body is a list of claim records, answered by a PriceDropResponse.
     */
    @POST("price-drops/claims")
    Single<PriceDropResponse> claimPriceDropImeis(@Header(AUTH) String token, @Body List<PriceDropClaimHistory> claims);

    /**
     * The next endpoint spells out its return type in full, because another class with this simple
     * name sits in the xChange package.
     */
    @GET("purchase/products")
    Call<SearchProductResponse> searchProduct(@Header(AUTH) String token, @Query("searchText") String searchText);

    // xChange
    @GET("xchange/products")
    Call<org.app.mydukan.models.xChange.models.SearchProductResponse> searchProductSmartInventory(
            @Header(AUTH) String token, @Query("query") String query, @Query("sell") boolean orderTypeSell,
            @Query("offset") int offset, @Query("limit") int limit);

    /**
     * A CreateOrder goes out and a CreateOrderWrapper comes back.
     */
    @POST("xchange/orders")
    Call<CreateOrderWrapper> createOrderXchange(@Header(AUTH) String token, @Body CreateOrder request);

    @GET("xchange/orders/active")
    Call<QuoteWrapper> fetchActiveOrder(@Header(AUTH) String token);

    /**
     * Declared with Object as its result, so callers get no typed model back.
     */
    @POST("xchange/quotes/action")
    Call<Object> createAcceptQuote(@Header(AUTH) String token, @Body QuoteActionRequest request);

    /**
     * Order ids here are ints, unlike the String ids elsewhere.
     */
    @GET("xchange/orders/{orderId}")
    Call<OrderDetailsWrapper> fetchOrderDetailsByOrderId(@Header(AUTH) String token, @Path("orderId") int orderId);

    // Invoice settings and marketplace
    @GET("invoice-settings")
    Call<InvoiceSettingResponse> getInvoiceSettings(@Header(AUTH) String token, @Query("type") String type);

    /**
     * Same path as the GET above; one type serves as both body and response.
     */
    @POST("invoice-settings")
    Call<InvoiceSettingResponse> setInvoiceSettings(@Header(AUTH) String token, @Body InvoiceSettingResponse request);

    /**
     * Both marketplace lists are filtered by a type query.
     */
    @GET("marketplace/services")
    Call<MarketplaceServicesResponse> getMarketplaceServicesList(@Header(AUTH) String token, @Query("type") String type);

    /**
     * Takes the same type query as the services list, for the user's own services.
     */
    @GET("marketplace/my-services")
    Call<MarketplaceMyServiceResponse> getMyMarketplaceServicesList(@Header(AUTH) String token,
                                                                    @Query("type") String type);
}
