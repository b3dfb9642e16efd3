/*
 * Declares the portal's REST endpoints, from whose annotations Retrofit builds the implementation.
 * No path starts with a slash, so each resolves under the base URL. Calls return RxJava
 * Observable, Single or Maybe values that send the request when subscribed; refreshToken is the
 * exception and returns a plain Call. JSON bodies and results go through Gson and use the wrappers
 * ResponseDto, ListResponseDto and ResponseWithTokenDto. TokenInterceptor adds the bearer token
 * and device ID to every call except those whose URL contains /signin.
 */
package eu.lorvetro.mportal.api

import eu.lorvetro.mportal.dto.AcceptGdprRequestDto
import eu.lorvetro.mportal.dto.ActivateCodeRequestDto
import eu.lorvetro.mportal.dto.AppVersionDto
import eu.lorvetro.mportal.dto.BenefitDto
import eu.lorvetro.mportal.dto.BirthsdayResponseDto
import eu.lorvetro.mportal.dto.DocumentResponseDto
import eu.lorvetro.mportal.dto.ContactResponseDto
import eu.lorvetro.mportal.dto.ConversationDto
import eu.lorvetro.mportal.dto.ConversationMessageDto
import eu.lorvetro.mportal.dto.ConversationObject
import eu.lorvetro.mportal.dto.CreateMessageDto
import eu.lorvetro.mportal.dto.ImageNewsResponseDto
import eu.lorvetro.mportal.dto.JobDto
import eu.lorvetro.mportal.dto.ListResponseDto
import eu.lorvetro.mportal.dto.LoginRequestDto
import eu.lorvetro.mportal.dto.LoginResponseDto
import eu.lorvetro.mportal.dto.NewQuestionDto
import eu.lorvetro.mportal.dto.NewsCommentRequestDto
import eu.lorvetro.mportal.dto.NewsLikeRequestDto
import eu.lorvetro.mportal.dto.NewsResponseDto
import eu.lorvetro.mportal.dto.NewsRubricDto
import eu.lorvetro.mportal.dto.NotificationResponseDto
import eu.lorvetro.mportal.dto.ProfileNotificationsDto
import eu.lorvetro.mportal.dto.ProfileResponseDto
import eu.lorvetro.mportal.dto.PushTokenRequestDto
import eu.lorvetro.mportal.dto.QuestionDto
import eu.lorvetro.mportal.dto.ResponseDto
import eu.lorvetro.mportal.dto.ResponseWithTokenDto
import eu.lorvetro.mportal.dto.RssResponseDto
import eu.lorvetro.mportal.dto.SetBirthsdayRequestDto
import eu.lorvetro.mportal.dto.PatchPinRequestDto
import eu.lorvetro.mportal.dto.SetPinRequestDto
import eu.lorvetro.mportal.dto.SurveyAnswersDto
import eu.lorvetro.mportal.dto.SurveyResponseWrapperDto
import eu.lorvetro.mportal.dto.ShareNewsDto
import eu.lorvetro.mportal.dto.TokenRefreshRequestDto
import eu.lorvetro.mportal.dto.UploadFileResponseDto
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MPortalApiService {

    /**
     * TokenInterceptor leaves Authorization off this request. For that reason, the authenticator
     * in ApiService hands back a 401 from sign-in without retrying it.
     */
    @POST("signin")
    fun signIn(
        @Body request: LoginRequestDto
    ): Observable<ResponseWithTokenDto<LoginResponseDto>>


    /**
     * Declares the same result type as signIn, so callers read a LoginResponseDto from it.
     */
    @POST("pin")
    fun setPin(
        @Body request: SetPinRequestDto
    ): Observable<ResponseWithTokenDto<LoginResponseDto>>

    /**
     * Unlike setPin, changing the PIN returns a plain ResponseDto with an untyped result.
     */
    @PATCH("pin")
    fun changePin(
        @Body request: PatchPinRequestDto
    ): Observable<ResponseDto<Any>>

    @POST("push-token")
    fun sendPushToken(
        @Body request: PushTokenRequestDto
    ): Observable<ResponseWithTokenDto<LoginResponseDto>>

    @PATCH("activate-account")
    fun activate(
        @Body request: ActivateCodeRequestDto
    ): Observable<ResponseWithTokenDto<Any>>

    @PATCH("gdpr")
    fun acceptGdpr(
        @Body request: AcceptGdprRequestDto
    ): Observable<ResponseWithTokenDto<Any>>

    @PATCH("notifications")
    fun setNotifications(
        @Body request: ProfileNotificationsDto
    ): Observable<ResponseWithTokenDto<Any>>

    @PATCH("birthday")
    fun setBirthsday(
        @Body request: SetBirthsdayRequestDto
    ): Observable<ResponseWithTokenDto<Any>>

    @GET("profile")
    fun profile(): Observable<ResponseDto<ProfileResponseDto>>

    /**
     * Returns a Call rather than an Rx type, so it can be run with execute on the current thread.
     * The authenticator in ApiService uses the identical declaration in MPortalSyncApiService, not
     * this one.
     */
    @POST("refresh-token")
    fun refreshToken(
        @Body request: TokenRefreshRequestDto
    ): Call<ResponseWithTokenDto<Any>>


    //*********** NEWS */
    @GET("news/picture")
    fun imageNews(): Single<ResponseDto<ImageNewsResponseDto>>

    /**
     * Kotlin callers that omit limit request 500 items; Java callers must always pass it.
     */
    @GET("news")
    fun allNews(@Query("limit") limit: Int = 500): Single<ListResponseDto<NewsResponseDto>>

    /**
     * Retrofit URL-encodes newsId before placing it in the path.
     */
    @GET("news/{newsId}")
    fun newsDetails(@Path("newsId") newsId: String): Observable<ResponseDto<NewsResponseDto>>

    @POST("news/{newsId}/comments")
    fun addComment(
        @Path("newsId") newsId: String,
        @Body comment: NewsCommentRequestDto
    ): Observable<ResponseDto<Any>>

    @POST("news/{newsId}/likes")
    fun like(
        @Path("newsId") newsId: String,
        @Body request: NewsLikeRequestDto
    ): Observable<ResponseDto<Any>>


    @GET("rss-feed")
    fun allRss(): Single<ListResponseDto<RssResponseDto>>


    @GET("question")
    fun allQuestions(): Single<ListResponseDto<QuestionDto>>

    /**
     * Posting a question declares ResponseWithTokenDto, while allQuestions returns a list of the
     * QuestionDto that QuestionsAdapter displays.
     */
    @POST("question")
    fun sendNewQuestion(@Body request: NewQuestionDto): Observable<ResponseWithTokenDto<Any>>

    @GET("app-version")
    fun getAppVersion(): Single<ResponseDto<AppVersionDto>>

    @GET("birthday")
    fun allBirthsdays(): Single<ListResponseDto<BirthsdayResponseDto>>

    /** The current survey, with its report once the user has answered it. */
    @GET("survey")
    fun getSurvey(): Single<ResponseDto<SurveyResponseWrapperDto>>

    @POST("survey/{surveyId}/answers")
    fun sendSurveyAnswers(
        @Path("surveyId") surveyId: String,
        @Body request: SurveyAnswersDto
    ): Single<ResponseDto<SurveyResponseWrapperDto>>

    /**
     * The push type travels as a query parameter on a GET request.
     */
    @GET("send-push")
    fun testPush(@Query("type") type: String): Single<ResponseDto<Any>>

    /**
     * Sends the file as the only multipart part, while the caption goes URL-encoded as the text
     * query parameter rather than as a part. It shares the news/picture path with imageNews but
     * uses POST.
     */
    @Multipart
    @POST("news/picture")
    fun uploadAttachment(
        @Part filePart: MultipartBody.Part,
        @Query("text") text: String
    ): Observable<ResponseDto<UploadFileResponseDto>>

    @GET("news/rubrics")
    fun newsRubrics(): Single<ListResponseDto<NewsRubricDto>>

    /**
     * Uses the same path as allNews, with limit required here and tag added as a second query
     * parameter.
     */
    @GET("news")
    fun fetchNewsByTag(@Query("limit") limit: Int, @Query("tag") tag: String): Single<ListResponseDto<NewsResponseDto>>

    @GET("news/favorites")
    fun favoriteNews(): Single<ListResponseDto<NewsResponseDto>>

    /**
     * The only Maybe here, so subscribers handle onComplete alongside onSuccess and onError.
     */
    @GET("rss-feed/{id}")
    fun fetchRss(@Path("id") id: String): Maybe<ResponseDto<RssResponseDto>>

    /**
     * limit has no default here, unlike allNews.
     */
    @GET("notifications")
    fun getNotifications(@Query("limit") limit: Int): Single<ListResponseDto<NotificationResponseDto>>
    @GET("benefits")
    fun getBenefits(): Single<ListResponseDto<BenefitDto>>

    @GET("benefits/{benefitId}")
    fun getBenefit(@Path("benefitId") benefitId: String): Single<ResponseDto<BenefitDto>>

    @GET("jobs")
    fun getJobs(): Single<ListResponseDto<JobDto>>

    @GET("documents")
    fun allDocuments(): Single<ListResponseDto<DocumentResponseDto>>

    /**
     * The company's contact numbers, in the order the contacts screen shows them.
     */
    @GET("contacts/numbers")
    fun contactNumbers(): Single<ListResponseDto<String>>

    //*********** CHAT */
    @GET("conversations")
    fun conversations(): Single<ListResponseDto<ConversationDto>>

    /**
     * Messages and participants of one conversation come from separate calls keyed by the same
     * conversationId.
     */
    @GET("conversations/{conversationId}/messages")
    fun conversationMessages(@Path("conversationId") conversationId: String): Single<ListResponseDto<ConversationMessageDto>>

    @GET("conversations/{conversationId}/participants")
    fun conversationParticipants(@Path("conversationId") conversationId: String): Single<ListResponseDto<ContactResponseDto>>

    /**
     * Returns the stored message in the same type that conversationMessages lists.
     */
    @POST("conversations/{conversationId}/messages")
    fun sendMessage(
        @Path("conversationId") conversationId: String,
        @Body request: CreateMessageDto
    ): Single<ResponseDto<ConversationMessageDto>>

    /**
     * Colleagues whose name contains the search text; an empty text gives all of them.
     */
    @GET("contacts")
    fun contacts(@Query("search") search: String): Single<ListResponseDto<ContactResponseDto>>

    /**
     * Posts the news item into the conversation with the recipient; the result names that
     * conversation.
     */
    @POST("news/{newsId}/share")
    fun shareNews(
        @Path("newsId") newsId: String,
        @Body request: ShareNewsDto
    ): Single<ResponseDto<ConversationObject>>

    /**
     * Takes the same ShareNewsDto body and returns the same ConversationObject as shareNews, only
     * under the rss-feed path.
     */
    @POST("rss-feed/{rssId}/share")
    fun shareRss(
        @Path("rssId") rssId: String,
        @Body request: ShareNewsDto
    ): Single<ResponseDto<ConversationObject>>

}
