/*
 * Builds and holds the object graph for the app component. The constructor first wires a chain of
 * shared providers and then one members-injector per screen, adapter, service or helper type; each
 * inject method hands its argument to the matching injector so that object's injected members get
 * filled. Networking is assembled step by step: the Application yields a Context, and that
 * Context, a logging interceptor, user preferences and a base-URL interceptor feed an
 * OkHttpClient.Builder, which together with Gson yields Retrofit and from it the ApiService. Most
 * providers are wrapped by DoubleCheck, so each such object is created once per component and
 * shared by every target that receives it. Instances come only through Builder, which demands an
 * ApplicationModule and a NetworkModule.
 */
package com.jalledex.rusherapp.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalledex.rusherapp.adapters.main.AdapterBase;
import com.jalledex.rusherapp.adapters.main.EarningAdapter;
import com.jalledex.rusherapp.adapters.main.InboxAdapter;
import com.jalledex.rusherapp.adapters.main.ListAdapter;
import com.jalledex.rusherapp.adapters.main.NotificationAdapter;
import com.jalledex.rusherapp.adapters.main.OptionsAdapter;
import com.jalledex.rusherapp.adapters.main.PaymentAdapter;
import com.jalledex.rusherapp.adapters.main.SummaryAdapter;
import com.jalledex.rusherapp.adapters.main.TripEarningsAdapter;
import com.jalledex.rusherapp.adapters.main.TripEarningsAdapter_MembersInjector;
import com.jalledex.rusherapp.adapters.main.TripsAdapter;
import com.jalledex.rusherapp.adapters.main.TripsAdapter_MembersInjector;
import com.jalledex.rusherapp.adapters.main.chat.ChatAdapter;
import com.jalledex.rusherapp.adapters.main.chat.ChatAdapter_MembersInjector;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrders;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrdersMembersInjector;
import com.jalledex.rusherapp.backgroundtask.ImageUploadTask;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.PermissionManagerMembersInjector;
import com.jalledex.rusherapp.configs.SharedPrefsMembersInjector;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.interceptors.BaseUrlInterceptor;
import com.jalledex.rusherapp.di2.AppModule;
import com.jalledex.rusherapp.di2.AppModule_ProvideContextFactory;
import com.jalledex.rusherapp.di2.ApplicationModule;
import com.jalledex.rusherapp.di2.NetworkModule;
import com.jalledex.rusherapp.di2.NetworkModule_ProvideApiServiceFactory;
import com.jalledex.rusherapp.di2.NetworkModule_ProvideGsonFactory;
import com.jalledex.rusherapp.di2.NetworkModule_ProvideLoggingInterceptorFactory;
import com.jalledex.rusherapp.di2.NetworkModule_ProvideOkHttpBuilderFactory;
import com.jalledex.rusherapp.di2.NetworkModule_ProvideRetrofitFactory;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.payoutbank.PayoutBankAdapter;
import com.jalledex.rusherapp.payoutbank.PayoutBankModel;
import com.jalledex.rusherapp.payoutbank.PayoutBankModule;
import com.jalledex.rusherapp.payoutbank.PayoutEmailInjector;
import com.jalledex.rusherapp.payoutbank.PayoutEmailListActivity;
import com.jalledex.rusherapp.payoutbank.PayoutEmailListModule;
import com.jalledex.rusherapp.pushnotification.MyFirebaseInstanceIDService;
import com.jalledex.rusherapp.pushnotification.MyFirebaseInstanceIDServiceMembersInjector;
import com.jalledex.rusherapp.pushnotification.MyFirebaseMessagingService;
import com.jalledex.rusherapp.pushnotification.MyFirebaseMessagingServiceMembersInjector;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.service.GpsServiceModule;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.CommonUtilsMembersInjector;
import com.jalledex.rusherapp.utils.ContextHolder;
import com.jalledex.rusherapp.utils.ContextHolderMembersInjector;
import com.jalledex.rusherapp.utils.GsonHolder;
import com.jalledex.rusherapp.utils.GsonHolder_MembersInjector;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.ImageLoaderMembersInjector;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.utils.RequestCallback_MembersInjector;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.MainActivity_MembersInjector;
import com.jalledex.rusherapp.views.main.account.HelpCenterActivity;
import com.jalledex.rusherapp.views.main.account.HelpCenterActivityMembersInjector;
import com.jalledex.rusherapp.views.main.account.InboxActivity;
import com.jalledex.rusherapp.views.main.account.InboxActivityMembersInjector;
import com.jalledex.rusherapp.views.main.account.IncentiveLayout;
import com.jalledex.rusherapp.views.main.account.VersionActivity;
import com.jalledex.rusherapp.views.main.account.VersionActivityMembersInjector;
import com.jalledex.rusherapp.views.main.account.WorkingCapitalActivity;
import com.jalledex.rusherapp.views.main.account.WorkingCapitalActivityMembersInjector;
import com.jalledex.rusherapp.views.main.cancel.CancelActivity;
import com.jalledex.rusherapp.views.main.cancel.CancelActivityMembersInjector;
import com.jalledex.rusherapp.views.main.chat.InAppChatActivity;
import com.jalledex.rusherapp.views.main.chat.InAppChatMembersInjector;
import com.jalledex.rusherapp.views.main.developer.DeveloperSettingsActivity;
import com.jalledex.rusherapp.views.main.developer.DeveloperSettingsPresenter;
import com.jalledex.rusherapp.views.main.fragments.AccountFragmentMembersInjector;
import com.jalledex.rusherapp.views.main.fragments.AccountFragment;
import com.jalledex.rusherapp.views.main.fragments.EarningFragment;
import com.jalledex.rusherapp.views.main.fragments.EarningFragmentMembersInjector;
import com.jalledex.rusherapp.views.main.fragments.HomeFragment;
import com.jalledex.rusherapp.views.main.fragments.HomeFragmentMembersInjector;
import com.jalledex.rusherapp.views.main.fragments.RatingFragment;
import com.jalledex.rusherapp.views.main.fragments.RatingFragmentMembersInjector;
import com.jalledex.rusherapp.views.main.fragments.WalletFragment;
import com.jalledex.rusherapp.views.main.fragments.WalletFragmentMembersInjector;
import com.jalledex.rusherapp.views.main.gcash.GcashLoginView;
import com.jalledex.rusherapp.views.main.gcash.GcashLoginViewMembersInjector;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivityMembersInjector;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivityMembersInjector;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivityMembersInjector;
import com.jalledex.rusherapp.views.main.inbox.InboxItemActivity;
import com.jalledex.rusherapp.views.main.inbox.InboxItemActivityMembersInjector;
import com.jalledex.rusherapp.views.main.paymaya.PaymayaLoginView;
import com.jalledex.rusherapp.views.main.paymaya.PaymayaLoginViewMembersInjector;
import com.jalledex.rusherapp.views.main.payment.AddPayment;
import com.jalledex.rusherapp.views.main.payment.PaymentPage;
import com.jalledex.rusherapp.views.main.payment.PayoutBankDetailsActivity;
import com.jalledex.rusherapp.views.main.payment.PayoutBankDetailsActivityMembersInjector;
import com.jalledex.rusherapp.views.main.paymentstatement.DailyEarningDetails;
import com.jalledex.rusherapp.views.main.paymentstatement.DailyEarningPresenter;
import com.jalledex.rusherapp.views.main.paymentstatement.PayStatementDetails;
import com.jalledex.rusherapp.views.main.paymentstatement.PayStatementPresenter;
import com.jalledex.rusherapp.views.main.paymentstatement.PaymentStatementActivity;
import com.jalledex.rusherapp.views.main.paymentstatement.PaymentStatementPresenter;
import com.jalledex.rusherapp.views.main.paytoadmin.AddCardActivity;
import com.jalledex.rusherapp.views.main.paytoadmin.AddCardPresenter;
import com.jalledex.rusherapp.views.main.paytoadmin.PayToAdminActivity;
import com.jalledex.rusherapp.views.main.paytoadmin.PayToAdminPresenter;
import com.jalledex.rusherapp.views.main.paytoadmin.PaymentActivity;
import com.jalledex.rusherapp.views.main.paytoadmin.PaymentPresenter;
import com.jalledex.rusherapp.views.main.pickuporderdetails.AddOrderActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.AddOrderActivityMembersInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.AddedOrdersAdapter;
import com.jalledex.rusherapp.views.main.pickuporderdetails.AddedOrdersAdapter_MembersInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ContactActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ContactActivity_MembersInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.DeliveryEnrouteActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.DeliveryEnrouteActivity_MembersInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderActivity_MembersInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderAdapter;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderAdapter_MembersInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivityInjector;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderItemAdapter;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderItemAdapterInjector;
import com.jalledex.rusherapp.views.main.profile.DriverProfile;
import com.jalledex.rusherapp.views.main.profile.DriverProfilePresenter;
import com.jalledex.rusherapp.views.main.profile.VehicleInfoPresenter;
import com.jalledex.rusherapp.views.main.profile.VehicleInformation;
import com.jalledex.rusherapp.views.main.rating.RatingStep1Activity;
import com.jalledex.rusherapp.views.main.rating.RatingStep1ActivityMembersInjector;
import com.jalledex.rusherapp.views.main.rating.RatingStep2Activity;
import com.jalledex.rusherapp.views.main.rating.RatingStep2ActivityMembersInjector;
import com.jalledex.rusherapp.views.main.transactions.CreditActivity;
import com.jalledex.rusherapp.views.main.transactions.CreditActivityMembersInjector;
import com.jalledex.rusherapp.views.main.transactions.PayWallet;
import com.jalledex.rusherapp.views.main.transactions.PayWalletMembersInjector;
import com.jalledex.rusherapp.views.main.transactions.RequestSentActivity;
import com.jalledex.rusherapp.views.main.transactions.RequestSentActivityMembersInjector;
import com.jalledex.rusherapp.views.main.transactions.ReviewTransferActivity;
import com.jalledex.rusherapp.views.main.transactions.ReviewTransferActivityInjector;
import com.jalledex.rusherapp.views.main.transactions.ServiceTransactionsAdapter;
import com.jalledex.rusherapp.views.main.transactions.ServiceWallet;
import com.jalledex.rusherapp.views.main.transactions.ServiceWalletInjector;
import com.jalledex.rusherapp.views.main.transactions.TopUpOptions;
import com.jalledex.rusherapp.views.main.transactions.TransactionDialogActivity;
import com.jalledex.rusherapp.views.main.transactions.TransactionDialogActivityInjector;
import com.jalledex.rusherapp.views.main.transactions.TransactionDirections;
import com.jalledex.rusherapp.views.main.transactions.TransactionDirectionsInjector;
import com.jalledex.rusherapp.views.main.transactions.TransactionHistory;
import com.jalledex.rusherapp.views.main.transactions.TransactionHistoryInjector;
import com.jalledex.rusherapp.views.main.transactions.TransactionItemActivity;
import com.jalledex.rusherapp.views.main.transactions.TransactionItemActivityInjector;
import com.jalledex.rusherapp.views.main.transactions.TransactionsAdapter;
import com.jalledex.rusherapp.views.main.transactions.TransactionsAdapterInjector;
import com.jalledex.rusherapp.views.main.transactions.TransferActivity;
import com.jalledex.rusherapp.views.main.transactions.TransferActivityMembersInjector;
import com.jalledex.rusherapp.views.main.tripdetails.Past;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetailsPresenter;
import com.jalledex.rusherapp.views.main.tripdetails.Upcoming;
import com.jalledex.rusherapp.views.main.tripdetails.YourTrips;
import com.jalledex.rusherapp.views.main.tripdetails.YourTripsPresenter;
import com.jalledex.rusherapp.views.signinsignup.CurrencyAdapter;
import com.jalledex.rusherapp.views.signinsignup.CurrencyAdapterMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.DocHomeActivity;
import com.jalledex.rusherapp.views.signinsignup.DocHomeActivityMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.DocumentUploadActivity;
import com.jalledex.rusherapp.views.signinsignup.DocumentUploadActivityMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.MobileActivity;
import com.jalledex.rusherapp.views.signinsignup.MobileActivityMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.Register;
import com.jalledex.rusherapp.views.signinsignup.RegisterCarDetailsActivity;
import com.jalledex.rusherapp.views.signinsignup.RegisterCarDetailsActivityMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.RegisterMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.RegisterOTPActivity;
import com.jalledex.rusherapp.views.signinsignup.RegisterOTPActivityMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.RegisterWebView;
import com.jalledex.rusherapp.views.signinsignup.RegisterWebViewMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.ResetPassword;
import com.jalledex.rusherapp.views.signinsignup.ResetPasswordMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.SigninActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninActivityMembersInjector;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivityMembersInjector;
import com.jalledex.rusherapp.views.splash.SplashActivity;
import com.jalledex.rusherapp.views.splash.SplashActivityMembersInjector;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Source of the single Application for this component; both contextProvider and
   * sharedPreferencesProvider are built from it, so it has to be assigned first in initialize.
   */
  private Provider<Application> applicationProvider;

  /**
   * Context derived from the Application, shared by the OkHttp builder and by the
   * PermissionManager, RequestCallback and ContextHolder injectors.
   */
  private Provider<Context> contextProvider;

  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  /**
   * One UserPreferences instance per component, obtained from AppModule_ProvideAuthConfigFactory;
   * it goes into the OkHttp builder and into most injectors, so they all read and write the same
   * preferences object.
   */
  private Provider<UserPreferences> authConfigProvider;

  /**
   * The base-URL interceptor is shared between the OkHttp builder and the splash, sign-in home,
   * main, transfer, version and developer settings injectors, so any state held by that one
   * instance is common to the HTTP stack and those screens.
   */
  private Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  /**
   * Provides a builder rather than a finished client; the Retrofit factory receives this provider
   * together with gsonProvider.
   */
  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Comes from retrofitProvider; because both are DoubleCheck-wrapped, one Retrofit and one
   * ApiService exist per component.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Shared CommonUtils, stored under the name appUtils; it differs from commonUtilsInjector, which
   * fills the members of a CommonUtils passed to inject.
   */
  private Provider<CommonUtils> appUtilsProvider;

  /**
   * Injector fields are set once during construction and hold the provider objects given to them,
   * so a provider field must be assigned before any injector that takes it is created.
   */
  private MembersInjector<GPS_Service> gpsServiceInjector;

  private MembersInjector<TripEarningsAdapter> tripEarningsAdapterInjector;

  private MembersInjector<AdapterBase> adapterBaseInjector;

  private MembersInjector<SigninSignupHomeActivity> signinSignupHomeActivityInjector;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private MembersInjector<EarningAdapter> earningAdapterInjector;

  /**
   * Provider of ConfirmDialogFragment under the name customizeManager; with DoubleCheck every
   * target injected with it shares one fragment object for the component's lifetime.
   */
  private Provider<ConfirmDialogFragment> customizeManagerProvider;

  private MembersInjector<PayoutBankModel> payoutBankModelInjector;

  private MembersInjector<SigninActivity> signinActivityInjector;

  private MembersInjector<Register> registerInjector;

  private MembersInjector<MobileActivity> mobileActivityInjector;

  private MembersInjector<RegisterCarDetailsActivity> registerCarDetailsActivityInjector;

  private MembersInjector<ResetPassword> resetPasswordInjector;

  private MembersInjector<RegisterOTPActivity> registerOtpActivityInjector;

  private MembersInjector<DocHomeActivity> docHomeActivityInjector;

  private MembersInjector<PayoutBankAdapter> payoutBankAdapterInjector;

  /**
   * Provider of ImageLoader built by AppModule_ProvideCommonUtilsFactory; separate from
   * imageLoaderInjector, which injects into an ImageLoader handed to inject.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * PermissionManager supplied to other classes as appConfig; the same type also has its own
   * injector, permissionManagerInjector, fed by contextProvider and stringListProvider.
   */
  private Provider<PermissionManager> appConfigProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private MembersInjector<DriverProfile> driverProfileInjector;

  private MembersInjector<VehicleInformation> vehicleInformationInjector;

  private MembersInjector<YourTrips> yourTripsInjector;

  private MembersInjector<RequestReceiveActivity> requestReceiveActivityInjector;

  private MembersInjector<RequestAcceptActivity> requestAcceptActivityInjector;

  private MembersInjector<TripDetails> tripDetailsInjector;

  private MembersInjector<PaymentStatementActivity> paymentStatementActivityInjector;

  private MembersInjector<PayStatementDetails> payStatementDetailsInjector;

  private MembersInjector<DailyEarningDetails> dailyEarningDetailsInjector;

  private MembersInjector<PickupOrderActivity> pickupOrderActivityInjector;

  private MembersInjector<DeliveryEnrouteActivity> deliveryEnrouteActivityInjector;

  private MembersInjector<ContactActivity> contactActivityInjector;

  private MembersInjector<PayoutBankDetailsActivity> payoutBankDetailsActivityInjector;

  private MembersInjector<PayoutEmailListActivity> payoutEmailListActivityInjector;

  private MembersInjector<RatingStep1Activity> ratingStep1ActivityInjector;

  private MembersInjector<RatingStep2Activity> ratingStep2ActivityInjector;

  private MembersInjector<CancelActivity> cancelActivityInjector;

  private MembersInjector<PayToAdminActivity> payToAdminActivityInjector;

  private MembersInjector<PaymentActivity> paymentActivityInjector;

  private MembersInjector<AddCardActivity> addCardActivityInjector;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private MembersInjector<AccountFragment> accountFragmentInjector;

  private MembersInjector<RatingFragment> ratingFragmentInjector;

  private MembersInjector<EarningFragment> earningFragmentInjector;

  private MembersInjector<Past> pastInjector;

  private MembersInjector<Upcoming> upcomingInjector;

  private MembersInjector<DocumentUploadActivity> documentUploadActivityInjector;

  /**
   * String list created once per component and passed only to permissionManagerInjector.
   */
  private Provider<ArrayList<String>> stringListProvider;

  private MembersInjector<PermissionManager> permissionManagerInjector;

  /**
   * SharedPreferences obtained through the Application and read only by userPreferencesInjector.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<UserPreferences> userPreferencesInjector;

  private MembersInjector<ImageLoader> imageLoaderInjector;

  private MembersInjector<CommonUtils> commonUtilsInjector;

  /**
   * ApiResponse from AppModule_ProvideLocalStoreFactory, handed only to requestCallbackInjector.
   */
  private Provider<ApiResponse> localStoreProvider;

  private MembersInjector<RequestCallback> requestCallbackInjector;

  private MembersInjector<ContextHolder> contextHolderInjector;

  private MembersInjector<GsonHolder> gsonHolderInjector;

  private MembersInjector<TripsAdapter> tripsAdapterInjector;

  private MembersInjector<MyFirebaseMessagingService> firebaseMessagingServiceInjector;

  private MembersInjector<MyFirebaseInstanceIDService> firebaseInstanceIdServiceInjector;

  /**
   * Built by backgroundtask.PreferencesMembersInjector with the UserPreferences provider alone.
   */
  private MembersInjector<ImageUploadTask> imageUploadTaskInjector;

  private MembersInjector<CurrencyAdapter> currencyAdapterInjector;

  private MembersInjector<WalletFragment> walletFragmentInjector;

  private MembersInjector<TransactionHistory> transactionHistoryInjector;

  private MembersInjector<ServiceWallet> serviceWalletInjector;

  private MembersInjector<TransactionsAdapter> transactionsAdapterInjector;

  private MembersInjector<PayWallet> payWalletInjector;

  private MembersInjector<WorkingCapitalActivity> workingCapitalActivityInjector;

  private MembersInjector<InboxActivity> inboxActivityInjector;

  private MembersInjector<HelpCenterActivity> helpCenterActivityInjector;

  private MembersInjector<OptionsAdapter> optionsAdapterInjector;

  private MembersInjector<InboxAdapter> inboxAdapterInjector;

  private MembersInjector<RegisterWebView> registerWebViewInjector;

  private MembersInjector<PaymayaLoginView> paymayaLoginViewInjector;

  private MembersInjector<GcashLoginView> gcashLoginViewInjector;

  private MembersInjector<CreditActivity> creditActivityInjector;

  private MembersInjector<TransferActivity> transferActivityInjector;

  private MembersInjector<ReviewTransferActivity> reviewTransferActivityInjector;

  private MembersInjector<RequestSentActivity> requestSentActivityInjector;

  private MembersInjector<TransactionDirections> transactionDirectionsInjector;

  private MembersInjector<TransactionDialogActivity> transactionDialogActivityInjector;

  private MembersInjector<PickupOrderItemAdapter> pickupOrderItemAdapterInjector;

  private MembersInjector<ModifyOrderActivity> modifyOrderActivityInjector;

  private MembersInjector<AddOrderActivity> addOrderActivityInjector;

  private MembersInjector<ModifyOrderAdapter> modifyOrderAdapterInjector;

  private MembersInjector<AddedOrdersAdapter> addedOrdersAdapterInjector;

  private MembersInjector<InboxItemActivity> inboxItemActivityInjector;

  private MembersInjector<VersionActivity> versionActivityInjector;

  private MembersInjector<CheckPendingOrders> checkPendingOrdersInjector;

  private MembersInjector<TransactionItemActivity> transactionItemActivityInjector;

  private MembersInjector<RequestReceiveB2BActivity> requestReceiveB2BActivityInjector;

  private MembersInjector<InAppChatActivity> inAppChatActivityInjector;

  private MembersInjector<ChatAdapter> chatAdapterInjector;

  private MembersInjector<DeveloperSettingsActivity> developerSettingsActivityInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked the required
   * modules. The two initialization calls must stay in this order: initialize2 passes providers
   * such as appUtilsProvider, apiServiceProvider and authConfigProvider that only initialize
   * assigns, so swapping them would hand null providers to every injector made in initialize2.
   */
  private DaggerAppComponent(Builder builder) {
    // The assert runs only when assertions are enabled; otherwise a null builder fails with a
    // NullPointerException at the first read of builder.appModule inside initialize.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Entry point for creating a component; appModule and networkModule must be set on the returned
   * Builder before build, or build throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the shared providers in dependency order, then the first group of injectors. Each
   * factory receives the current value of a provider field, so that field must already be
   * non-null: contextProvider reads applicationProvider, okHttpBuilderProvider reads four
   * providers, retrofitProvider reads okHttpBuilderProvider and gsonProvider, and
   * apiServiceProvider reads retrofitProvider. Moving an assignment below one of its readers would
   * pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Application comes from builder.appModule, the ApplicationModule that build checked;
    // DoubleCheck caches the first result so every later get returns that same object.
    this.applicationProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.ApplicationModule_ProvideApplicationFactory.create(
                builder.appModule));

    // Context uses builder.serviceModule, the AppModule that build supplies by default, plus the
    // Application provider assigned just above.
    this.contextProvider =
        DoubleCheck.provider(
            AppModule_ProvideContextFactory.create(builder.serviceModule, this.applicationProvider));

    // The logging interceptor needs nothing but NetworkModule and is consumed only by the OkHttp
    // builder factory below.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLoggingInterceptorFactory.create(builder.networkModule));

    // UserPreferences takes no other provider, so it can be created before anything
    // networking-related.
    this.authConfigProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideAuthConfigFactory.create(builder.serviceModule));

    // Created once and handed both to the OkHttp builder and to several screen injectors, which
    // therefore all hold the same interceptor object.
    this.baseUrlInterceptorProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.NetworkModule_ProvideBaseUrlInterceptorFactory.create(
                builder.networkModule));

    // Combines context, logging, user preferences and the base-URL interceptor; all four fields
    // are read here, so each is assigned above this statement.
    this.okHttpBuilderProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpBuilderFactory.create(
                builder.networkModule,
                this.contextProvider,
                this.loggingInterceptorProvider,
                this.authConfigProvider,
                this.baseUrlInterceptorProvider));

    // Gson depends only on NetworkModule; Retrofit and many injectors receive this one cached
    // instance.
    this.gsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));

    // Retrofit is assembled from the shared OkHttp builder and Gson, and DoubleCheck keeps it to a
    // single instance per component.
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, this.okHttpBuilderProvider, this.gsonProvider));

    // End of the networking chain. DoubleCheck defers creation to the first get call, so building
    // the component does not by itself create the ApiService through this wrapper.
    this.apiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                builder.networkModule, this.retrofitProvider));

    // CommonUtils is provided by AppModule alone and passed to most injectors below.
    this.appUtilsProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideAppUtilsFactory.create(builder.serviceModule));

    // Argument order in each create call follows that injector's own parameter list, which varies:
    // here the API provider comes first, while SplashActivity's injector takes preferences first.
    // Since each provider has its own generic type, a wrong order fails to compile instead of
    // injecting the wrong object.
    this.gpsServiceInjector =
        GpsServiceModule.create(
            apiServiceProvider, appUtilsProvider, authConfigProvider);

    // TripEarningsAdapter receives only preferences and CommonUtils, both from AppModule, so its
    // injector does not involve the networking providers.
    this.tripEarningsAdapterInjector =
        TripEarningsAdapter_MembersInjector.create(authConfigProvider, appUtilsProvider);

    // The AdapterBase injector is obtained from ListAdapter.create; the field's type, not the
    // factory's class name, decides which inject overload uses it.
    this.adapterBaseInjector = ListAdapter.create(authConfigProvider, appUtilsProvider);

    // Sign-in home also receives the base-URL interceptor, the same instance the OkHttp builder
    // was given.
    this.signinSignupHomeActivityInjector =
        SigninSignupHomeActivityMembersInjector.create(
            authConfigProvider,
            apiServiceProvider,
            gsonProvider,
            appUtilsProvider,
            baseUrlInterceptorProvider);

    // Splash gets only preferences and the base-URL interceptor, so its injector carries no
    // ApiService or Retrofit provider.
    this.splashActivityInjector =
        SplashActivityMembersInjector.create(authConfigProvider, baseUrlInterceptorProvider);

    // The EarningAdapter injector comes from SummaryAdapter.create with the same two providers as
    // the other list adapters.
    this.earningAdapterInjector =
        SummaryAdapter.create(authConfigProvider, appUtilsProvider);

    // Provided by AppModule and cached; this field must be set before the PayoutBankModel and
    // sign-in injectors that follow, which all take it.
    this.customizeManagerProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideCustomizeManagerFactory.create(builder.serviceModule));

    // PayoutBankModel's injector is produced by PayoutEmailInjector.create from five shared
    // providers.
    this.payoutBankModelInjector =
        PayoutEmailInjector.create(
            gsonProvider,
            authConfigProvider,
            customizeManagerProvider,
            appUtilsProvider,
            apiServiceProvider);

    // The sign-in and sign-up screens below take overlapping subsets of the same five providers;
    // only the subset and argument order differ between them.
    this.signinActivityInjector =
        SigninActivityMembersInjector.create(
            authConfigProvider,
            appUtilsProvider,
            apiServiceProvider,
            customizeManagerProvider,
            gsonProvider);

    this.registerInjector =
        RegisterMembersInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            gsonProvider,
            customizeManagerProvider);

    this.mobileActivityInjector =
        MobileActivityMembersInjector.create(
            authConfigProvider, appUtilsProvider, apiServiceProvider, customizeManagerProvider);

    this.registerCarDetailsActivityInjector =
        RegisterCarDetailsActivityMembersInjector.create(
            authConfigProvider, appUtilsProvider, apiServiceProvider, customizeManagerProvider, gsonProvider);

    this.resetPasswordInjector =
        ResetPasswordMembersInjector.create(
            authConfigProvider, appUtilsProvider, apiServiceProvider, customizeManagerProvider);

    this.registerOtpActivityInjector =
        RegisterOTPActivityMembersInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            gsonProvider,
            customizeManagerProvider);

    this.docHomeActivityInjector =
        DocHomeActivityMembersInjector.create(authConfigProvider, appUtilsProvider);

    // PayoutBankAdapter's injector, from PayoutBankModule.create, depends only on UserPreferences.
    this.payoutBankAdapterInjector = PayoutBankModule.create(authConfigProvider);

    // Assigned here because the main, trip, pickup and later injectors pass this provider, so it
    // must exist before them.
    this.imageLoaderProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideCommonUtilsFactory.create(builder.serviceModule));

    // PermissionManager comes through AppModule_ProvideAppConfigFactory and is stored as
    // appConfigProvider, which injectors from here on also need.
    this.appConfigProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideAppConfigFactory.create(builder.serviceModule));

    // MainActivity receives eight providers, the widest set of any injector in this class,
    // including the base-URL interceptor and both ImageLoader and PermissionManager.
    this.mainActivityInjector =
        MainActivity_MembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            imageLoaderProvider,
            appConfigProvider,
            baseUrlInterceptorProvider);

    // The DriverProfile injector is produced by DriverProfilePresenter.create; YourTrips,
    // TripDetails, the statement screens, Past and Upcoming follow the same pattern of a presenter
    // class supplying the injector.
    this.driverProfileInjector =
        DriverProfilePresenter.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            appConfigProvider);

    // VehicleInformation needs only CommonUtils.
    this.vehicleInformationInjector = VehicleInfoPresenter.create(appUtilsProvider);

    this.yourTripsInjector =
        YourTripsPresenter.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    this.requestReceiveActivityInjector =
        RequestReceiveActivityMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            imageLoaderProvider,
            gsonProvider);

    this.requestAcceptActivityInjector =
        RequestAcceptActivityMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            appConfigProvider);

    this.tripDetailsInjector =
        TripDetailsPresenter.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            imageLoaderProvider,
            gsonProvider);

    this.paymentStatementActivityInjector =
        PaymentStatementPresenter.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    // PayStatementPresenter takes Gson before preferences, unlike its neighbours; each create
    // signature fixes its own order.
    this.payStatementDetailsInjector =
        PayStatementPresenter.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, gsonProvider, authConfigProvider);

    this.dailyEarningDetailsInjector =
        DailyEarningPresenter.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            gsonProvider);

    // PickupOrderActivity receives seven providers, including ImageLoader and PermissionManager,
    // which is why both are assigned earlier in this method.
    this.pickupOrderActivityInjector =
        PickupOrderActivityInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            imageLoaderProvider,
            gsonProvider,
            appConfigProvider);

    // DeliveryEnrouteActivity gets only CommonUtils and preferences.
    this.deliveryEnrouteActivityInjector =
        DeliveryEnrouteActivity_MembersInjector.create(appUtilsProvider, authConfigProvider);

    this.contactActivityInjector =
        ContactActivity_MembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            imageLoaderProvider,
            appConfigProvider);

    this.payoutBankDetailsActivityInjector =
        PayoutBankDetailsActivityMembersInjector.create(
            customizeManagerProvider,
            appUtilsProvider,
            authConfigProvider,
            gsonProvider,
            apiServiceProvider,
            appConfigProvider);

    this.payoutEmailListActivityInjector =
        PayoutEmailListModule.create(
            apiServiceProvider,
            gsonProvider,
            customizeManagerProvider,
            appUtilsProvider,
            authConfigProvider);

    this.ratingStep1ActivityInjector =
        RatingStep1ActivityMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider);

    this.ratingStep2ActivityInjector =
        RatingStep2ActivityMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            appConfigProvider);

    this.cancelActivityInjector =
        CancelActivityMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            imageLoaderProvider);

    // PayToAdminActivity gets the API, CommonUtils, dialog fragment and preferences, but no Gson.
    this.payToAdminActivityInjector =
        PayToAdminPresenter.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider);

    this.paymentActivityInjector =
        PaymentPresenter.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            imageLoaderProvider);

    this.addCardActivityInjector =
        AddCardPresenter.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            imageLoaderProvider);

    this.homeFragmentInjector =
        HomeFragmentMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            appConfigProvider);

    this.accountFragmentInjector =
        AccountFragmentMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider);

    this.ratingFragmentInjector =
        RatingFragmentMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider);

    this.earningFragmentInjector =
        EarningFragmentMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider);

    // Past and Upcoming injectors come from presenter classes referenced by full package path,
    // each with the same five providers.
    this.pastInjector =
        com.jalledex.rusherapp.views.main.tripdetails.PastPresenter.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    this.upcomingInjector =
        com.jalledex.rusherapp.views.main.tripdetails.UpcomingPresenter.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    // Last screen injector in this method; it reads both imageLoaderProvider and
    // appConfigProvider.
    this.documentUploadActivityInjector =
        DocumentUploadActivityMembersInjector.create(
            authConfigProvider,
            appUtilsProvider,
            apiServiceProvider,
            customizeManagerProvider,
            gsonProvider,
            imageLoaderProvider,
            appConfigProvider);

    // Created here and consumed only by the PermissionManager injector on the next statement.
    this.stringListProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideStringListFactory.create(builder.serviceModule));

    // A PermissionManager passed to inject gets the shared Context and string list; this is
    // separate from appConfigProvider, which supplies a PermissionManager to other classes.
    this.permissionManagerInjector =
        PermissionManagerMembersInjector.create(contextProvider, stringListProvider);

    // SharedPreferences is derived from the Application, so applicationProvider, set at the top of
    // this method, must already be non-null here.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvidePreferencesFactory.create(
                builder.serviceModule, applicationProvider));

    // A UserPreferences passed to inject has its members filled from the shared SharedPreferences.
    this.userPreferencesInjector =
        SharedPrefsMembersInjector.create(sharedPreferencesProvider);

    // An ImageLoader or CommonUtils handed to inject receives only the UserPreferences provider.
    this.imageLoaderInjector = ImageLoaderMembersInjector.create(authConfigProvider);

    this.commonUtilsInjector = CommonUtilsMembersInjector.create(authConfigProvider);

    // Cached like the other providers; only RequestCallback's injector receives it.
    this.localStoreProvider =
        DoubleCheck.provider(
            com.jalledex.rusherapp.di2.AppModule_ProvideLocalStoreFactory.create(builder.serviceModule));

    // RequestCallback combines the local ApiResponse, Context, preferences, API and CommonUtils.
    this.requestCallbackInjector =
        RequestCallback_MembersInjector.create(
            localStoreProvider,
            contextProvider,
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider);

    // ContextHolder and GsonHolder each take one shared provider, so holder objects reach the
    // component's single Context or Gson.
    this.contextHolderInjector = ContextHolderMembersInjector.create(contextProvider);

    this.gsonHolderInjector = GsonHolder_MembersInjector.create(gsonProvider);

    this.tripsAdapterInjector =
        TripsAdapter_MembersInjector.create(authConfigProvider, appUtilsProvider);

    // The messaging service gets preferences, CommonUtils, Gson, the API and the dialog fragment.
    this.firebaseMessagingServiceInjector =
        MyFirebaseMessagingServiceMembersInjector.create(
            authConfigProvider,
            appUtilsProvider,
            gsonProvider,
            apiServiceProvider,
            customizeManagerProvider);

    this.firebaseInstanceIdServiceInjector =
        MyFirebaseInstanceIDServiceMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            appConfigProvider);

    // ImageUploadTask's injector is built by backgroundtask.PreferencesMembersInjector and uses
    // preferences only.
    this.imageUploadTaskInjector =
        com.jalledex.rusherapp.backgroundtask.PreferencesMembersInjector.create(authConfigProvider);

    // Last assignment in this method; every field after it is set in initialize2.
    this.currencyAdapterInjector = CurrencyAdapterMembersInjector.create(authConfigProvider);
  }

  /**
   * Assigns the remaining injectors without creating any new provider; every provider passed here
   * was set in initialize, which is why the constructor calls this method second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // WalletFragment lists CommonUtils before the API provider, unlike most injectors; the create
    // signature decides the order.
    this.walletFragmentInjector =
        WalletFragmentMembersInjector.create(
            appUtilsProvider,
            apiServiceProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider);

    // TransactionHistory needs only CommonUtils and the shared dialog fragment.
    this.transactionHistoryInjector =
        TransactionHistoryInjector.create(appUtilsProvider, customizeManagerProvider);

    this.serviceWalletInjector =
        ServiceWalletInjector.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    // The transactions adapter takes six providers, including ImageLoader, since its injector uses
    // all of them.
    this.transactionsAdapterInjector =
        TransactionsAdapterInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            imageLoaderProvider,
            gsonProvider);

    this.payWalletInjector =
        PayWalletMembersInjector.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    this.workingCapitalActivityInjector =
        WorkingCapitalActivityMembersInjector.create(
            authConfigProvider,
            appUtilsProvider,
            apiServiceProvider,
            customizeManagerProvider,
            gsonProvider);

    this.inboxActivityInjector =
        InboxActivityMembersInjector.create(
            authConfigProvider, appUtilsProvider, apiServiceProvider, gsonProvider);

    this.helpCenterActivityInjector =
        HelpCenterActivityMembersInjector.create(
            authConfigProvider, appUtilsProvider, apiServiceProvider, gsonProvider);

    // The OptionsAdapter injector is obtained from NotificationAdapter.create.
    this.optionsAdapterInjector =
        NotificationAdapter.create(authConfigProvider, appUtilsProvider);

    // The InboxAdapter injector is obtained from PaymentAdapter.create.
    this.inboxAdapterInjector = PaymentAdapter.create(authConfigProvider, appUtilsProvider);

    // RegisterWebView, PaymayaLoginView and GcashLoginView receive the same five providers in the
    // same order.
    this.registerWebViewInjector =
        RegisterWebViewMembersInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            gsonProvider,
            customizeManagerProvider);

    this.paymayaLoginViewInjector =
        PaymayaLoginViewMembersInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            gsonProvider,
            customizeManagerProvider);

    this.gcashLoginViewInjector =
        GcashLoginViewMembersInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            gsonProvider,
            customizeManagerProvider);

    this.creditActivityInjector =
        CreditActivityMembersInjector.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider, gsonProvider);

    // TransferActivity also receives the base-URL interceptor; in this method only VersionActivity
    // and DeveloperSettingsActivity do the same.
    this.transferActivityInjector =
        TransferActivityMembersInjector.create(
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            authConfigProvider,
            gsonProvider,
            baseUrlInterceptorProvider);

    this.reviewTransferActivityInjector =
        ReviewTransferActivityInjector.create(
            authConfigProvider,
            apiServiceProvider,
            appUtilsProvider,
            customizeManagerProvider,
            gsonProvider);

    // RequestSentActivity only needs preferences and CommonUtils.
    this.requestSentActivityInjector =
        RequestSentActivityMembersInjector.create(authConfigProvider, appUtilsProvider);

    this.transactionDirectionsInjector =
        TransactionDirectionsInjector.create(
            apiServiceProvider, appUtilsProvider, customizeManagerProvider, authConfigProvider);

    this.transactionDialogActivityInjector =
        TransactionDialogActivityInjector.create(
            authConfigProvider, gsonProvider, apiServiceProvider, appUtilsProvider);

    // The order screens and adapters below share CommonUtils and preferences, adding Gson, the API
    // or the dialog fragment as each create signature requires.
    this.pickupOrderItemAdapterInjector =
        PickupOrderItemAdapterInjector.create(
            appUtilsProvider, authConfigProvider, gsonProvider);

    this.modifyOrderActivityInjector =
        ModifyOrderActivity_MembersInjector.create(
            appUtilsProvider,
            authConfigProvider,
            gsonProvider,
            apiServiceProvider,
            customizeManagerProvider);

    this.addOrderActivityInjector =
        AddOrderActivityMembersInjector.create(appUtilsProvider, authConfigProvider, apiServiceProvider);

    this.modifyOrderAdapterInjector =
        ModifyOrderAdapter_MembersInjector.create(appUtilsProvider, authConfigProvider);

    this.addedOrdersAdapterInjector =
        AddedOrdersAdapter_MembersInjector.create(
            appUtilsProvider, authConfigProvider, gsonProvider, apiServiceProvider);

    this.inboxItemActivityInjector =
        InboxItemActivityMembersInjector.create(appUtilsProvider, apiServiceProvider, authConfigProvider);

    this.versionActivityInjector =
        VersionActivityMembersInjector.create(
            authConfigProvider, baseUrlInterceptorProvider, appUtilsProvider);

    // CheckPendingOrders gets preferences, the API, Gson and CommonUtils, but not the dialog
    // fragment.
    this.checkPendingOrdersInjector =
        CheckPendingOrdersMembersInjector.create(
            authConfigProvider, apiServiceProvider, gsonProvider, appUtilsProvider);

    this.transactionItemActivityInjector =
        TransactionItemActivityInjector.create(
            apiServiceProvider, appUtilsProvider, authConfigProvider, gsonProvider);

    this.requestReceiveB2BActivityInjector =
        RequestReceiveB2BActivityMembersInjector.create(
            appUtilsProvider, gsonProvider, authConfigProvider, apiServiceProvider, customizeManagerProvider);

    // InAppChatActivity receives seven providers, the most of any injector in this method.
    this.inAppChatActivityInjector =
        InAppChatMembersInjector.create(
            appUtilsProvider,
            authConfigProvider,
            appConfigProvider,
            customizeManagerProvider,
            apiServiceProvider,
            gsonProvider,
            imageLoaderProvider);

    this.chatAdapterInjector =
        ChatAdapter_MembersInjector.create(appUtilsProvider, imageLoaderProvider, authConfigProvider);

    // Built by DeveloperSettingsPresenter.create with preferences and the base-URL interceptor,
    // the same pair SplashActivity receives.
    this.developerSettingsActivityInjector =
        DeveloperSettingsPresenter.create(authConfigProvider, baseUrlInterceptorProvider);
  }

  /**
   * Each inject method passes its argument to the injector built for that type during
   * construction. Java picks the overload from the argument's static type, so an object passed
   * through a variable of a superclass type receives only that superclass's injector.
   */
  @Override
  public void inject(GPS_Service GPSService) {
    gpsServiceInjector.injectMembers(GPSService);
  }

  @Override
  public void inject(TripEarningsAdapter tripEarningsAdapter) {
    tripEarningsAdapterInjector.injectMembers(tripEarningsAdapter);
  }

  /**
   * Chosen for any argument whose static type is AdapterBase.
   */
  @Override
  public void inject(AdapterBase adapterBase) {
    adapterBaseInjector.injectMembers(adapterBase);
  }

  @Override
  public void inject(SigninSignupHomeActivity signinSignupHomeActivity) {
    signinSignupHomeActivityInjector.injectMembers(signinSignupHomeActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(EarningAdapter earningAdapter) {
    earningAdapterInjector.injectMembers(earningAdapter);
  }

  @Override
  public void inject(PayoutBankModel payoutBankModel) {
    payoutBankModelInjector.injectMembers(payoutBankModel);
  }

  @Override
  public void inject(SigninActivity signinActivity) {
    signinActivityInjector.injectMembers(signinActivity);
  }

  @Override
  public void inject(Register register) {
    registerInjector.injectMembers(register);
  }

  @Override
  public void inject(MobileActivity mobileActivity) {
    mobileActivityInjector.injectMembers(mobileActivity);
  }

  @Override
  public void inject(RegisterCarDetailsActivity registerCarDetailsActivity) {
    registerCarDetailsActivityInjector.injectMembers(registerCarDetailsActivity);
  }

  @Override
  public void inject(ResetPassword resetPassword) {
    resetPasswordInjector.injectMembers(resetPassword);
  }

  @Override
  public void inject(RegisterOTPActivity registerOTPActivity) {
    registerOtpActivityInjector.injectMembers(registerOTPActivity);
  }

  @Override
  public void inject(DocHomeActivity docHomeActivity) {
    docHomeActivityInjector.injectMembers(docHomeActivity);
  }

  @Override
  public void inject(PayoutBankAdapter payoutBankAdapter) {
    payoutBankAdapterInjector.injectMembers(payoutBankAdapter);
  }

  /**
   * Fills MainActivity's members from the eight providers wired in initialize.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(DriverProfile driverProfile) {
    driverProfileInjector.injectMembers(driverProfile);
  }

  @Override
  public void inject(VehicleInformation vehicleInformation) {
    vehicleInformationInjector.injectMembers(vehicleInformation);
  }

  /**
   * AddPayment has no injector field; the no-op injector from MembersInjectors leaves the object
   * as it is.
   */
  @Override
  public void inject(AddPayment addPayment) {
    MembersInjectors.noOp().injectMembers(addPayment);
  }

  /**
   * PaymentPage also gets the no-op injector, so this call changes nothing on the object.
   */
  @Override
  public void inject(PaymentPage paymentPage) {
    MembersInjectors.noOp().injectMembers(paymentPage);
  }

  @Override
  public void inject(YourTrips yourTrips) {
    yourTripsInjector.injectMembers(yourTrips);
  }

  @Override
  public void inject(RequestReceiveActivity requestReceiveActivity) {
    requestReceiveActivityInjector.injectMembers(requestReceiveActivity);
  }

  @Override
  public void inject(RequestAcceptActivity requestAcceptActivity) {
    requestAcceptActivityInjector.injectMembers(requestAcceptActivity);
  }

  @Override
  public void inject(TripDetails tripDetails) {
    tripDetailsInjector.injectMembers(tripDetails);
  }

  @Override
  public void inject(PaymentStatementActivity paymentStatementActivity) {
    paymentStatementActivityInjector.injectMembers(paymentStatementActivity);
  }

  @Override
  public void inject(PayStatementDetails payStatementDetails) {
    payStatementDetailsInjector.injectMembers(payStatementDetails);
  }

  @Override
  public void inject(DailyEarningDetails dailyEarningDetails) {
    dailyEarningDetailsInjector.injectMembers(dailyEarningDetails);
  }

  @Override
  public void inject(PickupOrderActivity pickupOrderActivity) {
    pickupOrderActivityInjector.injectMembers(pickupOrderActivity);
  }

  @Override
  public void inject(DeliveryEnrouteActivity deliveryEnrouteActivity) {
    deliveryEnrouteActivityInjector.injectMembers(deliveryEnrouteActivity);
  }

  @Override
  public void inject(ContactActivity contactActivity) {
    contactActivityInjector.injectMembers(contactActivity);
  }

  @Override
  public void inject(PayoutBankDetailsActivity payoutBankDetailsActivity) {
    payoutBankDetailsActivityInjector.injectMembers(payoutBankDetailsActivity);
  }

  @Override
  public void inject(PayoutEmailListActivity payoutEmailListActivity) {
    payoutEmailListActivityInjector.injectMembers(payoutEmailListActivity);
  }

  @Override
  public void inject(RatingStep1Activity ratingStep1Activity) {
    ratingStep1ActivityInjector.injectMembers(ratingStep1Activity);
  }

  @Override
  public void inject(RatingStep2Activity ratingStep2Activity) {
    ratingStep2ActivityInjector.injectMembers(ratingStep2Activity);
  }

  @Override
  public void inject(CancelActivity cancelActivity) {
    cancelActivityInjector.injectMembers(cancelActivity);
  }

  @Override
  public void inject(PayToAdminActivity payToAdminActivity) {
    payToAdminActivityInjector.injectMembers(payToAdminActivity);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    paymentActivityInjector.injectMembers(paymentActivity);
  }

  @Override
  public void inject(AddCardActivity addCardActivity) {
    addCardActivityInjector.injectMembers(addCardActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    accountFragmentInjector.injectMembers(accountFragment);
  }

  @Override
  public void inject(RatingFragment ratingFragment) {
    ratingFragmentInjector.injectMembers(ratingFragment);
  }

  @Override
  public void inject(EarningFragment earningFragment) {
    earningFragmentInjector.injectMembers(earningFragment);
  }

  @Override
  public void inject(Past past) {
    pastInjector.injectMembers(past);
  }

  @Override
  public void inject(Upcoming upcoming) {
    upcomingInjector.injectMembers(upcoming);
  }

  @Override
  public void inject(DocumentUploadActivity documentUploadActivity) {
    documentUploadActivityInjector.injectMembers(documentUploadActivity);
  }

  /**
   * Fills a PermissionManager's members with the Context and string list; independent of the
   * instance appConfigProvider hands out.
   */
  @Override
  public void inject(PermissionManager permissionManager) {
    permissionManagerInjector.injectMembers(permissionManager);
  }

  /**
   * Gives the passed UserPreferences its SharedPreferences through userPreferencesInjector.
   */
  @Override
  public void inject(UserPreferences userPreferences) {
    userPreferencesInjector.injectMembers(userPreferences);
  }

  @Override
  public void inject(ImageLoader imageLoader) {
    imageLoaderInjector.injectMembers(imageLoader);
  }

  @Override
  public void inject(CommonUtils commonUtils) {
    commonUtilsInjector.injectMembers(commonUtils);
  }

  @Override
  public void inject(RequestCallback requestCallback) {
    requestCallbackInjector.injectMembers(requestCallback);
  }

  @Override
  public void inject(ContextHolder contextHolder) {
    contextHolderInjector.injectMembers(contextHolder);
  }

  @Override
  public void inject(GsonHolder gsonHolder) {
    gsonHolderInjector.injectMembers(gsonHolder);
  }

  @Override
  public void inject(TripsAdapter tripsAdapter) {
    tripsAdapterInjector.injectMembers(tripsAdapter);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    firebaseMessagingServiceInjector.injectMembers(myFirebaseMessagingService);
  }

  /**
   * Uses the preferences-only injector built near the end of initialize.
   */
  @Override
  public void inject(ImageUploadTask imageUploadTask) {
    imageUploadTaskInjector.injectMembers(imageUploadTask);
  }

  @Override
  public void inject(CurrencyAdapter currencyAdapter) {
    currencyAdapterInjector.injectMembers(currencyAdapter);
  }

  @Override
  public void inject(WalletFragment walletFragment) {
    walletFragmentInjector.injectMembers(walletFragment);
  }

  @Override
  public void inject(TransactionHistory transactionHistory) {
    transactionHistoryInjector.injectMembers(transactionHistory);
  }

  @Override
  public void inject(ServiceWallet serviceWallet) {
    serviceWalletInjector.injectMembers(serviceWallet);
  }

  @Override
  public void inject(TransactionsAdapter transactionsAdapter) {
    transactionsAdapterInjector.injectMembers(transactionsAdapter);
  }

  @Override
  public void inject(PayWallet payWallet) {
    payWalletInjector.injectMembers(payWallet);
  }

  @Override
  public void inject(WorkingCapitalActivity workingCapitalActivity) {
    workingCapitalActivityInjector.injectMembers(workingCapitalActivity);
  }

  @Override
  public void inject(InboxActivity inboxActivity) {
    inboxActivityInjector.injectMembers(inboxActivity);
  }

  @Override
  public void inject(HelpCenterActivity helpCenterActivity) {
    helpCenterActivityInjector.injectMembers(helpCenterActivity);
  }

  @Override
  public void inject(OptionsAdapter optionsAdapter) {
    optionsAdapterInjector.injectMembers(optionsAdapter);
  }

  @Override
  public void inject(InboxAdapter inboxAdapter) {
    inboxAdapterInjector.injectMembers(inboxAdapter);
  }

  @Override
  public void inject(RegisterWebView registerWebView) {
    registerWebViewInjector.injectMembers(registerWebView);
  }

  @Override
  public void inject(PaymayaLoginView paymayaLoginView) {
    paymayaLoginViewInjector.injectMembers(paymayaLoginView);
  }

  @Override
  public void inject(GcashLoginView gcashLoginView) {
    gcashLoginViewInjector.injectMembers(gcashLoginView);
  }

  @Override
  public void inject(CreditActivity creditActivity) {
    creditActivityInjector.injectMembers(creditActivity);
  }

  @Override
  public void inject(TransferActivity transferActivity) {
    transferActivityInjector.injectMembers(transferActivity);
  }

  @Override
  public void inject(ReviewTransferActivity reviewTransferActivity) {
    reviewTransferActivityInjector.injectMembers(reviewTransferActivity);
  }

  @Override
  public void inject(RequestSentActivity requestSentActivity) {
    requestSentActivityInjector.injectMembers(requestSentActivity);
  }

  /**
   * TopUpOptions gets the no-op injector; nothing is set.
   */
  @Override
  public void inject(TopUpOptions topUpOptions) {
    MembersInjectors.noOp().injectMembers(topUpOptions);
  }

  @Override
  public void inject(TransactionDirections transactionDirections) {
    transactionDirectionsInjector.injectMembers(transactionDirections);
  }

  /**
   * IncentiveLayout gets the no-op injector; nothing is set.
   */
  @Override
  public void inject(IncentiveLayout incentiveLayout) {
    MembersInjectors.noOp().injectMembers(incentiveLayout);
  }

  @Override
  public void inject(TransactionDialogActivity transactionDialogActivity) {
    transactionDialogActivityInjector.injectMembers(transactionDialogActivity);
  }

  @Override
  public void inject(PickupOrderItemAdapter pickupOrderItemAdapter) {
    pickupOrderItemAdapterInjector.injectMembers(pickupOrderItemAdapter);
  }

  @Override
  public void inject(ModifyOrderActivity modifyOrderActivity) {
    modifyOrderActivityInjector.injectMembers(modifyOrderActivity);
  }

  @Override
  public void inject(AddOrderActivity addOrderActivity) {
    addOrderActivityInjector.injectMembers(addOrderActivity);
  }

  @Override
  public void inject(ModifyOrderAdapter modifyOrderAdapter) {
    modifyOrderAdapterInjector.injectMembers(modifyOrderAdapter);
  }

  @Override
  public void inject(AddedOrdersAdapter addedOrdersAdapter) {
    addedOrdersAdapterInjector.injectMembers(addedOrdersAdapter);
  }

  @Override
  public void inject(InboxItemActivity inboxItemActivity) {
    inboxItemActivityInjector.injectMembers(inboxItemActivity);
  }

  @Override
  public void inject(VersionActivity versionActivity) {
    versionActivityInjector.injectMembers(versionActivity);
  }

  /**
   * Fills the background task with the same cached API and preferences objects the screens use.
   */
  @Override
  public void inject(CheckPendingOrders checkPendingOrders) {
    checkPendingOrdersInjector.injectMembers(checkPendingOrders);
  }

  @Override
  public void inject(TransactionItemActivity transactionItemActivity) {
    transactionItemActivityInjector.injectMembers(transactionItemActivity);
  }

  /**
   * ServiceTransactionsAdapter gets the no-op injector; nothing is set.
   */
  @Override
  public void inject(ServiceTransactionsAdapter serviceTransactionsAdapter) {
    MembersInjectors.noOp().injectMembers(serviceTransactionsAdapter);
  }

  @Override
  public void inject(RequestReceiveB2BActivity requestReceiveB2BActivity) {
    requestReceiveB2BActivityInjector.injectMembers(requestReceiveB2BActivity);
  }

  @Override
  public void inject(InAppChatActivity inAppChatActivity) {
    inAppChatActivityInjector.injectMembers(inAppChatActivity);
  }

  @Override
  public void inject(ChatAdapter chatAdapter) {
    chatAdapterInjector.injectMembers(chatAdapter);
  }

  @Override
  public void inject(DeveloperSettingsActivity developerSettingsActivity) {
    // Fills the developer settings screen with the shared base-URL interceptor, so it holds the
    // same instance as the OkHttp builder.
    developerSettingsActivityInjector.injectMembers(developerSettingsActivity);
  }

  /**
   * Collects the modules the component is built from; networkModule and appModule must be set by
   * the caller, while serviceModule is filled in by build.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    /**
     * Holds an ApplicationModule, the source of the Application provider.
     */
    private ApplicationModule appModule;

    /**
     * Holds an AppModule; no method in this builder sets it, so build supplies it on first use.
     */
    private AppModule serviceModule;

    /**
     * Private; obtain one through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks modules in a fixed order: a missing ApplicationModule is reported before a missing
     * NetworkModule, and the AppModule default is filled between the two checks. For example,
     * builder().build() with nothing set throws IllegalStateException naming ApplicationModule;
     * after setting only appModule, it names NetworkModule. Each successful call creates a
     * separate component with its own cached objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(
           ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        // Created with the no-argument constructor and kept on the builder, so a later build call
        // on the same builder reuses this module object.
        this.serviceModule = new AppModule();
      }
      if (networkModule == null) {
        throw new IllegalStateException(
           NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Passing the whole builder lets initialize read all three module fields.
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build's null check fires only
     * when this setter was never called. Returns the builder for chaining; a second call replaces
     * the earlier module.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same rules as networkModule: null is rejected immediately, and a repeated call overwrites
     * the stored ApplicationModule.
     */
    public Builder appModule(ApplicationModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
