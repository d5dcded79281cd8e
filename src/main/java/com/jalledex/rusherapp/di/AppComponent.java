/*
 * Declares one interface of void inject overloads, one per target type, covering types from the
 * adapter, background task, config, payout, push notification, service, util and view packages.
 * Each method takes an object that already exists and returns nothing, so any effect lands on that
 * instance, and a caller must make the call before relying on whatever it fills. Java picks the
 * overload at compile time from the argument's static type. A type can therefore be passed exactly
 * only if it is listed here; any other argument binds to the overload of a listed supertype, or
 * fails to compile.
 */
package com.jalledex.rusherapp.di;

import com.jalledex.rusherapp.adapters.main.AdapterBase;
import com.jalledex.rusherapp.adapters.main.InboxAdapter;
import com.jalledex.rusherapp.adapters.main.OptionsAdapter;
import com.jalledex.rusherapp.adapters.main.EarningAdapter;
import com.jalledex.rusherapp.adapters.main.TripEarningsAdapter;
import com.jalledex.rusherapp.adapters.main.TripsAdapter;
import com.jalledex.rusherapp.adapters.main.chat.ChatAdapter;
import com.jalledex.rusherapp.backgroundtask.CheckPendingOrders;
import com.jalledex.rusherapp.backgroundtask.ImageUploadTask;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.payoutbank.PayoutBankAdapter;
import com.jalledex.rusherapp.payoutbank.PayoutBankModel;
import com.jalledex.rusherapp.payoutbank.PayoutEmailListActivity;
import com.jalledex.rusherapp.pushnotification.MyFirebaseMessagingService;
import com.jalledex.rusherapp.service.GPS_Service;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ContextHolder;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.utils.GsonHolder;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.jalledex.rusherapp.views.main.account.HelpCenterActivity;
import com.jalledex.rusherapp.views.main.account.InboxActivity;
import com.jalledex.rusherapp.views.main.account.IncentiveLayout;
import com.jalledex.rusherapp.views.main.account.VersionActivity;
import com.jalledex.rusherapp.views.main.account.WorkingCapitalActivity;
import com.jalledex.rusherapp.views.main.cancel.CancelActivity;
import com.jalledex.rusherapp.views.main.chat.InAppChatActivity;
import com.jalledex.rusherapp.views.main.developer.DeveloperSettingsActivity;
import com.jalledex.rusherapp.views.main.fragments.AccountFragment;
import com.jalledex.rusherapp.views.main.fragments.EarningFragment;
import com.jalledex.rusherapp.views.main.fragments.HomeFragment;
import com.jalledex.rusherapp.views.main.fragments.RatingFragment;
import com.jalledex.rusherapp.views.main.fragments.WalletFragment;
import com.jalledex.rusherapp.views.main.gcash.GcashLoginView;
import com.jalledex.rusherapp.views.main.home.RequestAcceptActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveActivity;
import com.jalledex.rusherapp.views.main.home.RequestReceiveB2BActivity;
import com.jalledex.rusherapp.views.main.inbox.InboxItemActivity;
import com.jalledex.rusherapp.views.main.paymaya.PaymayaLoginView;
import com.jalledex.rusherapp.views.main.payment.AddPayment;
import com.jalledex.rusherapp.views.main.payment.PaymentPage;
import com.jalledex.rusherapp.views.main.payment.PayoutBankDetailsActivity;
import com.jalledex.rusherapp.views.main.paymentstatement.DailyEarningDetails;
import com.jalledex.rusherapp.views.main.paymentstatement.PayStatementDetails;
import com.jalledex.rusherapp.views.main.paymentstatement.PaymentStatementActivity;
import com.jalledex.rusherapp.views.main.paytoadmin.AddCardActivity;
import com.jalledex.rusherapp.views.main.paytoadmin.PayToAdminActivity;
import com.jalledex.rusherapp.views.main.paytoadmin.PaymentActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.AddOrderActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.AddedOrdersAdapter;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ContactActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.DeliveryEnrouteActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.ModifyOrderAdapter;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderActivity;
import com.jalledex.rusherapp.views.main.pickuporderdetails.PickupOrderItemAdapter;
import com.jalledex.rusherapp.views.main.profile.DriverProfile;
import com.jalledex.rusherapp.views.main.profile.VehicleInformation;
import com.jalledex.rusherapp.views.main.rating.RatingStep1Activity;
import com.jalledex.rusherapp.views.main.rating.RatingStep2Activity;
import com.jalledex.rusherapp.views.main.transactions.CreditActivity;
import com.jalledex.rusherapp.views.main.transactions.PayWallet;
import com.jalledex.rusherapp.views.main.transactions.RequestSentActivity;
import com.jalledex.rusherapp.views.main.transactions.ReviewTransferActivity;
import com.jalledex.rusherapp.views.main.transactions.ServiceWallet;
import com.jalledex.rusherapp.views.main.transactions.TopUpOptions;
import com.jalledex.rusherapp.views.main.transactions.TransactionDialogActivity;
import com.jalledex.rusherapp.views.main.transactions.TransactionDirections;
import com.jalledex.rusherapp.views.main.transactions.TransactionHistory;
import com.jalledex.rusherapp.views.main.transactions.TransactionItemActivity;
import com.jalledex.rusherapp.views.main.transactions.TransactionsAdapter;
import com.jalledex.rusherapp.views.main.transactions.TransferActivity;
import com.jalledex.rusherapp.views.main.transactions.ServiceTransactionsAdapter;
import com.jalledex.rusherapp.views.main.tripdetails.Past;
import com.jalledex.rusherapp.views.main.tripdetails.TripDetails;
import com.jalledex.rusherapp.views.main.tripdetails.Upcoming;
import com.jalledex.rusherapp.views.main.tripdetails.YourTrips;
import com.jalledex.rusherapp.views.signinsignup.CurrencyAdapter;
import com.jalledex.rusherapp.views.signinsignup.DocHomeActivity;
import com.jalledex.rusherapp.views.signinsignup.DocumentUploadActivity;
import com.jalledex.rusherapp.views.signinsignup.MobileActivity;
import com.jalledex.rusherapp.views.signinsignup.Register;
import com.jalledex.rusherapp.views.signinsignup.RegisterCarDetailsActivity;
import com.jalledex.rusherapp.views.signinsignup.RegisterOTPActivity;
import com.jalledex.rusherapp.views.signinsignup.RegisterWebView;
import com.jalledex.rusherapp.views.signinsignup.ResetPassword;
import com.jalledex.rusherapp.views.signinsignup.SigninActivity;
import com.jalledex.rusherapp.views.signinsignup.SigninSignupHomeActivity;
import com.jalledex.rusherapp.views.splash.SplashActivity;

/**
 * Has no annotations and no default methods, so it only fixes the signatures; whatever implements
 * it decides what each injection does.
 */
public interface AppComponent {

    /**
     * Overloads are grouped roughly by import package, but their order has no effect on which one
     * a call binds to, since resolution depends only on the argument's type.
     */
    void inject(ChatAdapter target);

    /**
     * Suppose a subclass of AdapterBase has no overload of its own and calls inject(this): the
     * call binds here. Whatever this overload does is then all that subclass receives. Adding a
     * dedicated overload changes that binding when the code is compiled, not at run time.
     */
    void inject(AdapterBase target);

    void inject(InboxAdapter target);

    void inject(OptionsAdapter target);

    void inject(EarningAdapter target);


    void inject(TripEarningsAdapter target);


    void inject(TripsAdapter target);

    /**
     * Background task types go through the same interface as the screens, so they need a reference
     * to the component just as the UI classes do.
     */
    void inject(CheckPendingOrders target);

    void inject(ImageUploadTask target);

    void inject(PermissionManager target);

    void inject(UserPreferences target);

    void inject(PayoutEmailListActivity target);

    void inject(PayoutBankAdapter target);

    /**
     * A model type is also a target here; since the interface has no other methods, an instance
     * never passed to this call gets nothing from the component.
     */
    void inject(PayoutBankModel target);

    void inject(MyFirebaseMessagingService target);

    void inject(GPS_Service target);

    /**
     * Passing a bare null to inject does not compile without a cast, because every overload
     * accepts it and none is more specific than the others.
     */
    void inject(CommonUtils target);

    void inject(ContextHolder target);

    void inject(ImageLoader target);

    void inject(RequestCallback target);

    void inject(GsonHolder target);

    /**
     * Activity overloads start here; a variable whose static type is a superclass not listed here
     * has no matching overload, and the call fails to compile.
     */
    void inject(MainActivity target);

    void inject(HelpCenterActivity target);

    void inject(InboxActivity target);


    void inject(IncentiveLayout target);

    void inject(VersionActivity target);

    void inject(WorkingCapitalActivity target);

    void inject(CancelActivity target);

    void inject(InAppChatActivity target);

    void inject(DeveloperSettingsActivity target);

    /**
     * A new fragment type needs its own line with a matching parameter type. Otherwise its inject
     * call won't compile, unless some listed type is one of its supertypes.
     */
    void inject(AccountFragment target);

    void inject(EarningFragment target);

    void inject(HomeFragment target);

    void inject(WalletFragment target);

    void inject(RatingFragment target);

    void inject(GcashLoginView target);

    void inject(RequestAcceptActivity target);

    void inject(RequestReceiveActivity target);

    void inject(RequestReceiveB2BActivity target);

    void inject(InboxItemActivity target);

    void inject(PaymayaLoginView target);

    void inject(AddPayment target);

    void inject(PaymentPage target);

    void inject(PayoutBankDetailsActivity target);

    void inject(DailyEarningDetails target);

    void inject(PayStatementDetails target);

    void inject(PaymentStatementActivity target);

    void inject(AddCardActivity target);

    void inject(PayToAdminActivity target);

    void inject(PaymentActivity target);

    void inject(AddOrderActivity target);

    void inject(ContactActivity target);

    void inject(DeliveryEnrouteActivity target);

    void inject(ModifyOrderActivity target);

    void inject(PickupOrderActivity target);

    /**
     * Adapters from the pickup order package are listed beside their activities; two overloads
     * with the same parameter type can't coexist, so each type appears only once.
     */
    void inject(ModifyOrderAdapter target);

    void inject(AddedOrdersAdapter target);

    void inject(PickupOrderItemAdapter target);

    void inject(DriverProfile target);

    void inject(VehicleInformation target);

    void inject(RatingStep1Activity target);

    void inject(RatingStep2Activity target);

    void inject(CreditActivity target);

    void inject(PayWallet target);

    void inject(RequestSentActivity target);

    void inject(ReviewTransferActivity target);

    void inject(ServiceWallet target);

    void inject(TopUpOptions target);

    void inject(TransactionDialogActivity target);

    void inject(TransactionDirections target);

    void inject(TransactionHistory target);

    void inject(TransactionItemActivity target);

    void inject(TransferActivity target);

    void inject(ServiceTransactionsAdapter target);

    void inject(TransactionsAdapter target);

    void inject(Past target);

    void inject(TripDetails target);

    void inject(Upcoming target);

    void inject(YourTrips target);

    /**
     * Sign-in and sign-up screens follow; CurrencyAdapter shares their package and is listed with
     * them.
     */
    void inject(DocHomeActivity target);

    void inject(DocumentUploadActivity target);

    void inject(MobileActivity target);

    void inject(Register target);

    void inject(RegisterCarDetailsActivity target);

    void inject(RegisterOTPActivity target);

    void inject(RegisterWebView target);

    void inject(ResetPassword target);

    void inject(SigninActivity target);

    void inject(SigninSignupHomeActivity target);

    void inject(CurrencyAdapter target);

    void inject(SplashActivity target);

}
