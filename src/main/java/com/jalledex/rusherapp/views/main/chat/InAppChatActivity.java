/*
 * Runs the chat for one order. Text goes straight to Firebase. A photo first becomes a local row,
 * then goes through ImageUploadTask and an upload request, and then saveMessage writes the
 * returned URL under a key reserved earlier. A value listener on the order's messages copies
 * unseen entries into the local store, updates statuses and calls loadConversation.
 * loadConversation either follows new messages to the bottom or shows the new-message banner,
 * depending on how far the list is scrolled. The listener is added in onCreate, removed in onStop
 * and re-added in onResume. A connectivity receiver, registered between onStart and onStop,
 * reloads the list and can resend a pending image.
 */
package com.jalledex.rusherapp.views.main.chat;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalledex.rusherapp.R;
import com.jalledex.rusherapp.adapters.main.chat.ChatAdapter;
import com.jalledex.rusherapp.backgroundtask.ImageUploadTask;
import com.jalledex.rusherapp.configs.AppController;
import com.jalledex.rusherapp.configs.ImageSource;
import com.jalledex.rusherapp.configs.PermissionManager;
import com.jalledex.rusherapp.configs.UserPreferences;
import com.jalledex.rusherapp.database.InAppChatDao;
import com.jalledex.rusherapp.interfaces.ApiResponseListener;
import com.jalledex.rusherapp.interfaces.ApiService;
import com.jalledex.rusherapp.interfaces.ResponseListener;
import com.jalledex.rusherapp.data.local.ApiResponse;
import com.jalledex.rusherapp.model.chat.ChatMessage;
import com.jalledex.rusherapp.model.chat.Customer;
import com.jalledex.rusherapp.model.upload.UploadResponse;
import com.jalledex.rusherapp.utils.CommonUtils;
import com.jalledex.rusherapp.utils.ImageLoader;
import com.jalledex.rusherapp.utils.RequestCallback;
import com.jalledex.rusherapp.views.customize.ConfirmDialogFragment;
import com.jalledex.rusherapp.views.main.MainActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Chat screen for one order, keyed by orderId. Messages live under
 * live_tracking/<orderId>/messages in Firebase and are mirrored into InAppChatDao, and the list
 * always renders what loadConversation reads back from the local store.
 * <p>Extras: order_id (int); type (String, "notification" from a dr_chat notification); from the
 * ongoing order also customer_name, customer_mobile_number, customer_token (String) and
 * customer_device_type (int), stored for the order only when no customer is stored for it yet.
 */
public class InAppChatActivity extends AppCompatActivity implements ApiResponseListener, ResponseListener {

    /**
     * liveTrackingRef is set in onCreate and used for every write and key reservation. messagesRef
     * is only set by subscribeMessages, so onResume and onStop rely on that call having run.
     */
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference liveTrackingRef, messagesRef;

    /**
     * Shared by capture or pick, onActivityResult and onImageSelected. Each new capture or pick
     * replaces it, and onImageSelected replaces it with the file it receives.
     */
    private File imageFile = null;

    private DisplayMetrics displayMetrics;

    @InjectView(R.id.ivCall)
    public ImageView ivCall;

    @InjectView(R.id.ivBack)
    public ImageView ivBack;

    @InjectView(R.id.ivBack1)
    public ImageView ivBack1;

    @InjectView(R.id.btn_send)
    public ImageView ivSend;

    @InjectView(R.id.tv_customer_name)
    public TextView tvCustomerName;

    @InjectView(R.id.rv_conversation)
    public RecyclerView rvConversation;

    @InjectView(R.id.iv_quick_response)
    public ImageView ivQuickResponse;

    private ChatAdapter chatAdapter;

    @InjectView(R.id.iv_camera_icon)
    public ImageView ivCamera;

    CommonUtils imageFileHelper;

    public PermissionManager permissionHelper;

    public ApiService apiService;

    @InjectView(R.id.edt_message)
    public EditText edtMessage;

    @InjectView(R.id.fullView)
    public RelativeLayout rltFullView;

    Uri cameraImageUri;

    @InjectView(R.id.fullviewImg)
    public PhotoView photoFullView;

    /**
     * allMessages and the two sender lists are cleared and refilled on every snapshot.
     * conversationMessages is the list handed to the adapter, and loadConversation points it at a
     * fresh list from the store on each call.
     */
    private List<ChatMessage> allMessages = new ArrayList<>();
    private List<ChatMessage> customerMessages = new ArrayList<>();
    private List<ChatMessage> rusherMessages = new ArrayList<>();
    private List<ChatMessage> conversationMessages = new ArrayList<>();

    public ConfirmDialogFragment customAlertDialog;

    public ImageLoader imageLoader;

    private String customerName;
    private String customerToken;
    private String customerMobileNumber;
    private String orderId;
    private int customerDeviceType;
    private ValueEventListener messagesListener;
    /**
     * Reserved by push() in onActivityResult for a photo. The local row and the uploaded message
     * written by saveMessage both carry this key.
     */
    private String newMessageKey;

    private Dialog quickResponseDialog;
    private LinearLayout quickResponseLayout;
    private ScrollView quickResponseScrollView;

    @InjectView(R.id.crd_newMessage)
    public CardView crdNewMessage;

    public Gson gson;

    UserPreferences chatSession;

    private LinearLayoutManager layoutManager;

    @InjectView(R.id.rlt_send)
    public RelativeLayout rlt_send;

    /**
     * firstLoad makes the first loadConversation build the adapter. autoScrollPending is true
     * while the list sits within two rows of the bottom. inputFocused is set by a tap on the input
     * or by the keyboard opening.
     */
    boolean firstLoad = true;
    boolean autoScrollPending = false;
    boolean inputFocused = false;
    private boolean keyboardShown = false;
    int screenWidth, screenHeight;

    private ArrayList<String> quickResponses = new ArrayList<>();
    /**
     * The last request body received by onImageSelected. connectivityReceiver sends it again while
     * imageUploadPending is true.
     */
    private RequestBody pendingImageBody;
    /**
     * Set in onStop, so onResume re-adds the message listener only after it was removed. On the
     * first resume after onCreate it is false, which keeps the listener from being added twice.
     */
    private boolean resumeNeedsListener = false;
    private boolean imageUploadPending = false;

    @InjectView(R.id.rlt_rusher_info)
    public RelativeLayout rlt_rusher_info;

    @InjectView(R.id.tv_rusher_vehicle)
    public TextView tvCustomerMobileNumber;

    private String launchType = "default";
    private boolean isConnected = false; // Track connectivity state
    private ArrayList<RequestBody> pendingImageBodies = new ArrayList<>();

    /**
     * Registered in onStart and unregistered in onStop. Every broadcast it receives reloads the
     * list from the store.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // EXTRA_NO_CONNECTIVITY is true when there is no connection, so isConnected holds
                // that value as received. The retry below runs only when the extra is false or
                // absent.
                isConnected = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            }

            Log.e("LOAD", "Notification");
            loadConversation(orderId);

            // Resends the last image body when onComplete marked an upload pending and onSuccess
            // has not cleared it yet.
            if(!isConnected && imageUploadPending) {
                uploadImage(pendingImageBody);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_chat);
        // ButterKnife binds the view fields here, so every later step in onCreate that touches a
        // view must come after this line.
        ButterKnife.inject(this);
        AppController.getAppComponent().inject(this);

        firebaseDatabase = FirebaseDatabase.getInstance();
        liveTrackingRef = firebaseDatabase.getReference("live_tracking");

        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Order matters. initFromIntent stores the customer if none exists, and setupViews reads
        // it back and builds the adapter. loadConversation then fills the list from the store
        // before subscribeMessages starts syncing with Firebase.
        initFromIntent();
        setupViews();
        loadConversation(orderId);
        subscribeMessages(orderId);
        setupKeyboardListener();

        // orderId was built from an int extra, with "0" when the extra is absent, so parseInt does
        // not fail here.
        chatSession.setChatOrderId(Integer.parseInt(orderId));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with unregisterReceiver in onStop, so the receiver only runs while the screen is
        // started.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set to this order on each resume and reset to "0" in onStop.
        chatSession.setChatId(orderId);

        if (resumeNeedsListener) {
            resumeNeedsListener = false;
            // Re-adds the same listener object. Firebase then delivers the current snapshot to it,
            // which resyncs anything written while the screen was stopped.
            messagesRef.addValueEventListener(messagesListener);
        }
    }

    private void initFromIntent() {

        // Errors from table creation are swallowed so the screen still opens. Later DAO calls rely
        // on the tables existing.
        try {
            InAppChatDao.createTables(this);
        } catch (Exception e) {

        }

        customerName = getIntent().getStringExtra("customer_name");
        customerToken = getIntent().getStringExtra("customer_token");
        customerMobileNumber = getIntent().getStringExtra("customer_mobile_number");
        // A missing order_id gives "0", and the chat then works on order 0.
        orderId = String.valueOf(getIntent().getIntExtra("order_id", 0));
        // The value "notification" changes back navigation in onBackPressed. Without the extra
        // (a start from the ongoing order) it stays "default".
        if (getIntent().hasExtra("type")) {
            launchType = getIntent().getStringExtra("type");
        }
        customerDeviceType = getIntent().getIntExtra("customer_device_type", -1);

        // The Customer is built from the intent even on a notification start, where these values
        // can be null. It is stored only when chatExists finds no row for the order, so the first
        // stored values are the ones kept.
        Customer data = new Customer();
        data.setName(customerName);
        data.setMobileNumber(customerMobileNumber);
        data.setOrderId(orderId);
        data.setToken(customerToken);
        data.setDeviceType(customerDeviceType);

        boolean isExist = InAppChatDao.chatExists(this, orderId);

        if (!isExist) {
            InAppChatDao.insertCustomer(InAppChatActivity.this, data);
        }
    }

    private void setupViews() {

        // Reads the customer stored by initFromIntent, so the name shown always comes from the
        // store, not from the intent.
        Customer customer = InAppChatDao.getCustomer(this, orderId);

        // The stored device type, number and token override the intent values read in
        // initFromIntent, which a start from a notification does not carry.
        customerDeviceType = customer.getDeviceType();
        customerMobileNumber = customer.getMobileNumber();
        customerToken = customer.getToken();

        tvCustomerName.setText(customer.getName());
        // Shows the stored number with a leading "0" added, the same prefix that dialNumber and
        // sendSms add.
        tvCustomerMobileNumber.setText("0" + customer.getMobileNumber());

        layoutManager = new LinearLayoutManager(this);
        rvConversation.setLayoutManager(layoutManager);
        rvConversation.setHasFixedSize(true);
        // This first adapter wraps the empty list. loadConversation replaces it when the store has
        // messages.
        chatAdapter = new ChatAdapter(this, conversationMessages);

        rlt_rusher_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContactOptions();
            }
        });

        rvConversation.setAdapter(chatAdapter);

        rvConversation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Counts the rows after the last visible position. With 20 items and the last
                // visible at 17 this gives 19 - 17 = 2, which still counts as being at the bottom.
                int itemsTobottom = (rvConversation.getAdapter().getItemCount() - 1) - lastVisibleItem;

                // Near the bottom, the banner is hidden and a later keyboard opening may jump to
                // the end. Scrolling away clears that only when the input is not in use, so
                // opening the keyboard while typing keeps the list pinned.
                if (itemsTobottom <= 2) {
                    setNewMessageBanner(false);
                    autoScrollPending = true;
                } else if (!inputFocused) {
                    autoScrollPending = false;
                }
            }
        });

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the stored customer's number, as showContactOptions does.
                dialNumber(customer.getMobileNumber());
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltFullView.setVisibility(View.GONE);
                onBackPressed();
            }
        });

        ivBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltFullView.setVisibility(View.GONE);
            }
        });

        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(ImageSource.CAMERA_PERMISSIONS);
            }
        });

        ivQuickResponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQuickResponses();
            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextMessage(orderId);
            }
        });

        // The send button starts disabled and grey. The watcher below enables it only for
        // non-blank text.
        ivSend.setEnabled(false);
        ivSend.setColorFilter(getResources().getColor(R.color.gray_color));

        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so input of only spaces, such as "  ", becomes "" and keeps
                // the button disabled. This matches the trim in sendTextMessage.
                String input = edtMessage.getText().toString().trim();
                if (input.isEmpty()) {
                    ivSend.setEnabled(false);
                    ivSend.setColorFilter(getResources().getColor(R.color.gray_color));
                } else {
                    ivSend.setEnabled(true);
                    ivSend.setColorFilter(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the input was tapped. onBackPressed then hides the keyboard instead
                // of leaving, and the scroll listener keeps autoScrollPending.
                inputFocused = true;
            }
        });
    }

    /**
     * Reads all messages for the order from the store and shows them. The first call swaps in a
     * new adapter and jumps to the end. Later calls keep the adapter, give it the new list, and
     * then either follow to the bottom or raise the banner.
     */
    private void loadConversation(String orderId) {

        if (firstLoad) {
            firstLoad = false;
            // Clears the list object the adapter currently holds, then points the field at a new
            // list read from the store.
            conversationMessages.clear();
            conversationMessages = InAppChatDao.getMessages(this, orderId);

            // With no stored messages, the adapter from setupViews stays, still holding the list
            // that was just cleared.
            if (conversationMessages.size() > 0) {
                chatAdapter = new ChatAdapter(this, conversationMessages);
                rvConversation.setAdapter(chatAdapter);
                rvConversation.scrollToPosition(chatAdapter.getItemCount() - 1);
                rvConversation.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        } else {

            conversationMessages.clear();
            conversationMessages = InAppChatDao.getMessages(this, orderId);

            if (conversationMessages.size() > 0) {
                chatAdapter.setMessages(conversationMessages);
                chatAdapter.notifyDataSetChanged();

                // Example: with 30 items and the last visible row at 28, 29 - 28 = 1, so the list
                // follows to the end. With the last visible row at 20 the result is 9, which takes
                // the banner branch.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemsTobottom = (chatAdapter.getItemCount() - 1) - lastVisibleItemPosition;

                if (itemsTobottom <= 2) {
                    rvConversation.scrollToPosition(chatAdapter.getItemCount() - 1);
                    setNewMessageBanner(false);
                } else if (lastVisibleItemPosition != (chatAdapter.getItemCount() - 1)) {

                    // The banner appears only when the newest message came from the customer and
                    // the banner is not already showing. Messages of any other sender arriving
                    // while scrolled up never raise it.
                    if (conversationMessages.get(conversationMessages.size() - 1).getSender().equalsIgnoreCase("customer")) {
                        if (crdNewMessage.getVisibility() == View.GONE) {
                            setNewMessageBanner(true);
                        }
                    }
                } else {
                    setNewMessageBanner(false);
                }
            }
        }

        // Re-attached on every call because the first load may have replaced the adapter. The
        // handler reads conversationMessages at click time, so it indexes the latest list.
        if (chatAdapter != null) {
            chatAdapter.setOnMessageClickListener(new ChatAdapter.OnMessageClickListener() {
                @Override
                public void onMessageClick(int position) {
                    rltFullView.setVisibility(View.VISIBLE);
                    // The body of an image message is a local file path for rows made on this
                    // device, or the uploaded URL for rows copied from Firebase. Either one is
                    // passed to the image loader for the full-screen view.
                    imageLoader.loadImage(InAppChatActivity.this, photoFullView, conversationMessages.get(position).getBody());
                }
            });
        }
    }

    private void dialNumber(String number) {
        // Example: a stored number of 912 gives the data "tel: 0912". ACTION_DIAL only opens the
        // dialer with the number filled in.
        String value = "0" + number;
        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.setData(Uri.parse("tel: " + value));
        startActivity(dial);
    }

    private void showQuickResponses() {
        quickResponseDialog = new Dialog(this);
        quickResponseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quickResponseDialog.setContentView(R.layout.quick_reponse_dialog);
        quickResponseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is six sevenths of the screen width: a 1080 px screen gives 6480 / 7 = 925
        // after integer division.
        quickResponseDialog.getWindow().setLayout(screenWidth * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Kept in fields because renderQuickResponses and its row handlers use them after this
        // method returns.
        quickResponseScrollView = quickResponseDialog.findViewById(R.id.quickReponseScrollView);
        quickResponseDialog.show();
        Button btnAdd = quickResponseDialog.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<String> responsesList = InAppChatDao.getQuickResponses(InAppChatActivity.this);
                // The limit of ten counts only stored responses. The four built-in lines are not
                // in the store.
                if (responsesList.size() >= 10) {
                    showAlert("Quick response messages reached the limit. Delete a message to add new one");
                } else {
                    // An empty text with request code 0 opens the dialog in add mode.
                    showCustomResponseDialog("", 0);
                }
            }
        });

        quickResponseLayout = quickResponseDialog.findViewById(R.id.list_quick_response);
        renderQuickResponses(quickResponseLayout, quickResponseDialog);
    }

    private void requestPermissions(String[] permissions) {

        // Fetch blocked permission list from set of required permissions
        ArrayList<String> blockedPermission = permissionHelper.collectDeniedPermissions(InAppChatActivity.this, permissions);

        Log.v("blockedPermission", "blockedPermission" + blockedPermission);

        // A null or empty list means nothing is denied, so the photo source choice opens straight
        // away.
        if (blockedPermission != null && !blockedPermission.isEmpty()) {
            Log.v("blockedPermission", "IF");
            // Just check that permission is possible to request or not
            boolean isPermissionNeeded = permissionHelper.shouldShowRationale(InAppChatActivity.this,
                    (String[]) blockedPermission.toArray(new String[blockedPermission.size()]));

            if (isPermissionNeeded) {
                // Cant request permission  from this screen show settings Alert
                showPermissionDialog(0, getString(R.string.please_enable_permissions));
            } else {
                // Ask the permission
                ActivityCompat.requestPermissions(this, permissions, 300);
            }
        } else {
            showPhotoSourceDialog();
        }
    }

    /**
     * customAlertDialog must already be set before the first call, because isAdded() is called on
     * it. Nothing new is shown while isAdded() returns true. Type 0 opens this app's settings; any
     * other type opens location settings with request code 101.
     */
    private void showPermissionDialog(final int type, String message) {

        if (!customAlertDialog.isAdded()) {

            // The field is replaced with the new fragment, so the isAdded check above always looks
            // at the dialog created last.
            customAlertDialog = new ConfirmDialogFragment(getResources().getString(R.string.alert), message, getString(R.string.ok), new ConfirmDialogFragment.OnAllowListener() {
                @Override
                public void onAllow() {
                    if (type == 0) {
                        openAppSettings();
                    } else {
                        // Open the location settings
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101);
                    }
                }
            });

            customAlertDialog.show(getSupportFragmentManager(), "");

        }
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        // onActivityResult handles only codes 1 and 5, so returning from settings with code 300
        // adds nothing. The user has to tap the camera icon again.
        startActivityForResult(intent, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture or pick adds no row and reserves no new key.
        if (resultCode == RESULT_OK) {

            // push().getKey() only generates a key on the client and writes nothing. The same key
            // is later used for the Firebase message in saveMessage.
            newMessageKey = liveTrackingRef.child(orderId).child("messages").push().getKey();

            if (requestCode == 1) {
                try {
                    // If the capture left no file, nothing is added. A null imageFile throws here
                    // and is caught by the Exception handler below.
                    if (imageFile.exists()) {
                        Log.d("camertaImage", "before model");
                        ChatMessage chatMessage = new ChatMessage();
                        // The local row's body is the file path. subscribeMessages later skips
                        // this key, because messageExists already finds it in the store.
                        chatMessage.setBody(imageFile.toString());
                        chatMessage.setOrderId(Integer.valueOf(orderId));
                        chatMessage.setKey(newMessageKey);
                        chatMessage.setType("image");

                        conversationMessages.add(chatMessage);
                        chatAdapter.setMessages(conversationMessages);
                        chatAdapter.notifyDataSetChanged();
                        // The row shows at once from memory and is also stored, so later reloads
                        // from the store keep it.
                        InAppChatDao.insertMessage(this, chatMessage);

                        rvConversation.scrollToPosition(chatAdapter.getItemCount() - 1);

                        Log.d("camertaImage", "after model");
                        new ImageUploadTask(0, this, imageFile.getPath(), this, 0).execute();
                    }
                } catch (OutOfMemoryError fatal) {
                    fatal.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 5) {
                try {
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setBody(imageFile.toString());
                    chatMessage.setOrderId(Integer.valueOf(orderId));
                    chatMessage.setKey(newMessageKey);
                    chatMessage.setType("image");

                    conversationMessages.add(chatMessage);
                    chatAdapter.setMessages(conversationMessages);
                    chatAdapter.notifyDataSetChanged();
                    InAppChatDao.insertMessage(this, chatMessage);

                    rvConversation.scrollToPosition(chatAdapter.getItemCount() - 1);

                    // The row is added before the picked image is copied into imageFile, which was
                    // created in pickImageFromGallery.
                    // Then save it in a file
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        IOUtils.copyStream(inputStream, fileOutputStream);
                    }

                    // Runs only after the copy succeeded. An IOException from opening or copying
                    // skips the upload, leaving the row with its local path.
                    new ImageUploadTask(0, this, imageFile.getPath(), this, 0).execute();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void showPhotoSourceDialog() {

        // Choices are matched by their label text, so any change to a label needs the same change
        // in the checks below.
        final CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add photo");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (options[item].equals("Take Photo")) {
                    capturePhoto();
                } else if (options[item].equals("Choose from Library")) {
                    pickImageFromGallery();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void pickImageFromGallery() {
        String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};

        // The target file is created before the picker opens, because onActivityResult copies the
        // picked content into it.
        imageFile = imageFileHelper.createStorageImageFile(this);

        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        // Narrows the picker to PNG and JPEG types where the picker honours EXTRA_MIME_TYPES.
        photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        startActivityForResult(photoPickerIntent, 5);

    }

    private void capturePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageFile = imageFileHelper.createImageFile();
        // FileProvider throws if the app declares no provider with this authority.
        cameraImageUri = FileProvider.getUriForFile(this, "com.jalledex.rusherapp.provider", imageFile);

        try {
            List<ResolveInfo> cameraAppList = getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

            // Each app that can handle the capture intent gets read and write access to the
            // content URI, so it can write the photo into imageFile.
            for (ResolveInfo resInfo : cameraAppList) {
                grantUriPermission(resInfo.activityInfo.packageName, cameraImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            cameraIntent.putExtra("return-data", true);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // EXTRA_OUTPUT makes the camera write the full image to imageFile. That is why
        // onActivityResult reads the file rather than the returned intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        startActivityForResult(cameraIntent, 1);

        imageFileHelper.scanMediaFile(this, imageFile);
    }

    /**
     * Writes the typed text to Firebase under a new push key and does not store it locally here.
     * The message listener inserts any key missing from the store. The success callback then marks
     * the message sent, reloads the list and notifies the customer.
     */
    private void sendTextMessage(final String orderId) {

        final String txtMessage = edtMessage.getText().toString().trim();
        final String key = liveTrackingRef.child(orderId).child("messages").push().getKey();

        final ChatMessage message = new ChatMessage();
        message.setBody(txtMessage);
        message.setKey(key);
        message.setOrderId(Integer.parseInt(orderId));
        message.setType("text");

        // Clearing the input also disables the send button through the text watcher.
        edtMessage.setText("");

        rvConversation.scrollToPosition(chatAdapter.getItemCount() - 1);

        // The status update, reload and notification run only after Firebase confirms the write.
        liveTrackingRef.child(orderId).child("messages").child(key).setValue(message).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                message.setStatus(1);

                // Updates the stored status only when the row already exists; no row is created
                // here.
                if (InAppChatDao.messageExists(InAppChatActivity.this, message.getKey())) {
                    InAppChatDao.updateMessageStatus(InAppChatActivity.this, message.getKey(), 1);
                }
                loadConversation(String.valueOf(message.getOrderId()));
                // The type code is 0 for text and 1 otherwise. The reply returns with request code
                // 1, which onSuccess does not turn into a message.
                apiService.dr_send_notif(message.getBody(), Integer.valueOf(orderId), message.getKey(), message.getType().equals("text") ? 0 : 1,
                                message.getTimestamp(), "customer", chatSession.getRusherName(), customerToken, customerDeviceType, 0)
                        .enqueue(new RequestCallback(1, InAppChatActivity.this));
            }
        });
    }

    private void saveMessage(final ChatMessage message) {
        // Writes the message, then on success writes it again with status 1 at the same key. Each
        // write fires the message listener once more.
        liveTrackingRef.child(this.orderId).child("messages").child(message.getKey()).setValue(message).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                message.setStatus(1);
                liveTrackingRef.child(orderId).child("messages").child(message.getKey()).setValue(message);
            }
        });
    }

    private void subscribeMessages(String orderId) {

        // Kept in a field so onStop and onResume remove and re-add messagesListener on the same
        // reference.
        messagesRef = liveTrackingRef.child(orderId).child("messages");

        messagesListener = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.d("firebaseOnDataChange", "triggered");

                // The lists are rebuilt from scratch because each callback carries the whole
                // messages node, not only the changes.
                allMessages.clear();
                rusherMessages.clear();
                customerMessages.clear();

                for (DataSnapshot messageSnapshot : dataSnapshot.getChildren()) {
                    allMessages.add(messageSnapshot.getValue(ChatMessage.class));

                    // A second deserialization, so the sender lists hold different objects from
                    // allMessages. Setting a status on one copy does not change the other.
                    ChatMessage currentMessage = messageSnapshot.getValue(ChatMessage.class);

                    if (currentMessage.getSender().equalsIgnoreCase("customer")) {
                        customerMessages.add(currentMessage);
                    } else if (currentMessage.getSender().equalsIgnoreCase("rusher")) {
                        rusherMessages.add(currentMessage);

                        // Stored rows of rusher messages are set to status 1 when Firebase shows 0
                        // or 1. A status of 2 is handled by the check after the loop.
                        if (InAppChatDao.messageExists(InAppChatActivity.this, currentMessage.getKey()) && currentMessage.getStatus() <= 1) {
                            InAppChatDao.updateMessageStatus(InAppChatActivity.this, currentMessage.getKey(), 1);
                        }
                    }
                }

                // Only the newest customer message is set to status 2 in Firebase. That write
                // fires this listener again, and the != 2 check stops it from writing in a loop.
                if (customerMessages.size() > 0) {
                    ChatMessage message = customerMessages.get(customerMessages.size() - 1);
                    if (message.getStatus() != 2) {
                        message.setStatus(2);
                        messagesRef.child(message.getKey()).setValue(message);
                    }
                }

                if (rusherMessages.size() > 0) {

                    // When the newest rusher message has status 2, every stored rusher row for the
                    // order is set to 2 in one call.
                    if (rusherMessages.get(rusherMessages.size() - 1).getStatus() == 2) {
                        InAppChatDao.updateMessageStatusBySender(InAppChatActivity.this, orderId, "rusher", 2);
                    }
                }

                if (allMessages.size() > 0) {
                    for (ChatMessage message : allMessages) {
                        if (!InAppChatDao.messageExists(InAppChatActivity.this, message.getKey())) {
                            // Messages with an empty body are never stored, so they never appear
                            // in the list.
                            if(!message.getBody().isEmpty())
                                InAppChatDao.insertMessage(InAppChatActivity.this, message);
                        }
                    }

                    // The list reloads only when the node has messages. An empty node leaves the
                    // current list as it is.
                    loadConversation(orderId);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        messagesRef.addValueEventListener(messagesListener);
    }

    /**
     * Opens the add or edit dialog for one quick response. Request code 0 adds a new text, and 1
     * replaces messageToEdit. Blank input does nothing and keeps the dialog open.
     */
    private void showCustomResponseDialog(String messageToEdit, int requestCode) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_response_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(screenWidth * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.show();

        EditText responseEdit = dialog.findViewById(R.id.edt_response);
        responseEdit.setText(messageToEdit);

        Button saveButton = dialog.findViewById(R.id.btn_save);
        if (requestCode == 1) {
            saveButton.setText("Update");
        }

        Button cancelButton = dialog.findViewById(R.id.btn_cancel);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String responseMessage = responseEdit.getText().toString().trim();
                if (requestCode == 0) {
                    if (!responseMessage.isEmpty()) {

                        // Duplicates are checked by exact text and rejected with a toast, leaving
                        // the dialog open for another try.
                        boolean exists = InAppChatDao.quickResponseExists(InAppChatActivity.this, responseMessage);

                        if (!exists) {
                            InAppChatDao.insertQuickResponse(InAppChatActivity.this, responseMessage);
                            // Redraws the rows of the list dialog so the new entry shows without
                            // reopening it.
                            renderQuickResponses(quickResponseLayout, dialog);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(InAppChatActivity.this, "Message already exists", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (!responseMessage.isEmpty()) {

                        // The edit checks that the original text still exists. If it is gone, the
                        // dialog just closes with no change.
                        boolean exists = InAppChatDao.quickResponseExists(InAppChatActivity.this, messageToEdit);

                        if (exists) {
                            InAppChatDao.updateQuickResponse(InAppChatActivity.this, responseMessage, messageToEdit);
                            renderQuickResponses(quickResponseLayout, dialog);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds every row each time: four fixed lines at indexes 0 to 3, then the stored responses.
     * Row handlers capture their index and read quickResponses when clicked.
     * quickResponseScrollView must already have been set by showQuickResponses.
     */
    public void renderQuickResponses(final LinearLayout quickResponseLayout, final Dialog quickResponseDialog) {

        quickResponses.clear();
        quickResponseLayout.removeAllViews();

        quickResponses.add("Hello, where are you?");
        quickResponses.add("Meet you at the lobby.");
        quickResponses.add("OK, I'm on my way.");
        quickResponses.add("Hello, is your order confirmed?");

        List<String> fetchedQuickResponses = InAppChatDao.getQuickResponses(this);

        for (String message : fetchedQuickResponses) {
            quickResponses.add(message);
        }

        Log.d("quickResponses", String.valueOf(quickResponses.size()));

        for (int i = 0; i < quickResponses.size(); i++) {
            final int index = i;
            // Create each row
            String option = quickResponses.get(index);
            View item = LayoutInflater.from(InAppChatActivity.this).inflate(R.layout.item_list_quick_response, null);
            TextView tvQuickResponse = item.findViewById(R.id.topics);
            View viewTopicLine = item.findViewById(R.id.topicsLine);
            ImageView ivDelete = item.findViewById(R.id.delete_btn);
            ImageView ivEdit = item.findViewById(R.id.edt_btn);
            LinearLayout linearLayoutEaQuickResponse = item.findViewById(R.id.topicHolder);

            // Only user-added responses can be edited or deleted
            if (index > 3) {
                ivDelete.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.VISIBLE);
            }

            //operation for delete button
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(InAppChatActivity.this);
                    dialog.setMessage("Are you sure you want to delete this message?");
                    dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });

                    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Deletes using the text at the captured index, then redraws through
                            // the activity's fields rather than this method's parameters.
                            InAppChatDao.deleteQuickResponse(InAppChatActivity.this, quickResponses.get(index));
                            if (dialog != null) {
                                dialog.dismiss();
                                renderQuickResponses(InAppChatActivity.this.quickResponseLayout, InAppChatActivity.this.quickResponseDialog);
                            }
                        }
                    });
                    dialog.create().show();
                }
            });

            //operations for edit button
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomResponseDialog(quickResponses.get(index), 1);
                }
            });

            linearLayoutEaQuickResponse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row copies its text into the input without sending it. The watcher
                    // then enables send.
                    edtMessage.setText(quickResponses.get(index));
                    InAppChatActivity.this.quickResponseDialog.dismiss();
                }
            });

            //data to show
            tvQuickResponse.setTextSize(17);
            tvQuickResponse.setTextColor(getResources().getColor(R.color.gray_color));
            tvQuickResponse.setText(quickResponses.get(index));

            //hide the divider line on the last item
            if (index == (quickResponses.size()) - 1) {
                viewTopicLine.setVisibility(View.GONE);
            }

            // Add the row to the layout
            quickResponseLayout.addView(item);

            //let the scroll view wrap its content
            quickResponseScrollView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            quickResponseScrollView.requestLayout();

        }
    }

    @Override
    public void onImageSelected(String field, RequestBody image, File file) {
        // Stored first so connectivityReceiver can resend this body later.
        pendingImageBody = image;
        imageFile = file;

        // Images above 500 KB are processed again before upload
        int imageSize = Integer.valueOf(Integer.parseInt(String.valueOf(imageFile.length() / 1024)));
        // Example: a 700,000-byte file gives 700000 / 1024 = 683 KB, which is over 500. The task
        // then runs again on the same path, and this call returns without uploading.
        if (imageSize > 500) {
            new ImageUploadTask(0, this, imageFile.getPath(), this, 0).execute();
            return;
        }
        // An empty field name or a null body skips the upload.
        if (!TextUtils.isEmpty(field) && image != null) {
            uploadImage(image);
        }
    }

    /**
     * The loading dialog is dismissed on every response. A failed response or unparsable data ends
     * here. Only the upload's reply (request code 168, not send_message's 1) becomes a chat
     * message, stored under newMessageKey from onActivityResult.
     */
    @Override
    public void onSuccess(ApiResponse response, String actionTag) {

        imageFileHelper.dismissLoadingDialog();

        if (!response.isSuccess()) {
            if (TextUtils.isEmpty(actionTag)) {

                return;
            }
        } else {
            UploadResponse uploadResponse;
            try {
                uploadResponse = gson.fromJson(response.getData(), UploadResponse.class);
            } catch (Exception e) {
                return;
            }

            // 168 is the request code that uploadImage passes to RequestCallback.
            if (response.getRequestCode() == 168 && response.isImageUploaded()) {

                imageUploadPending = false;

                ChatMessage chatMessage = new ChatMessage();

                chatMessage.setType("image");
                // The Firebase copy carries the uploaded URL, while the local row made in
                // onActivityResult keeps the file path.
                chatMessage.setBody(uploadResponse.getImageUrl());
                chatMessage.setOrderId(Integer.valueOf(orderId));
                chatMessage.setKey(newMessageKey);

                saveMessage(chatMessage);
                imageFileHelper.dismissLoadingDialog();
            }
        }
    }

    @Override
    public void onComplete(ApiResponse response, String actionTag) {
        // Marks the upload as pending. onSuccess clears the flag once the image is confirmed, and
        // connectivityReceiver retries while it stays set.
        if (response.getRequestCode() == 168) {
            imageUploadPending = true;
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes the full-screen image. After that it goes to MainActivity for a
        // notification start, and otherwise hides the keyboard before allowing a normal back.
        if (rltFullView.getVisibility() == View.VISIBLE) {
            rltFullView.setVisibility(View.GONE);
        } else if (launchType.equalsIgnoreCase("notification")) {
            Intent mainIntent = new Intent(InAppChatActivity.this, MainActivity.class);
            // Starts MainActivity with a fade and finishes this screen, instead of returning to
            // whatever is below it.
            startActivity(mainIntent, ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.cb_fade_in, R.anim.cb_face_out).toBundle());
            finish();
        } else {
            if (inputFocused) {
                // Only hides the keyboard. The layout listener resets inputFocused when it sees
                // the keyboard close.
                hideKeyboard(this);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Shows the new-message card with a fade from the top. Tapping the card smooth-scrolls to the
     * last message and hides it. Passing false only hides it.
     */
    public void setNewMessageBanner(boolean show) {

        if (show) {
            Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_top);
            crdNewMessage.setVisibility(View.VISIBLE);
            crdNewMessage.startAnimation(myFadeInAnimation); //to start animation
            crdNewMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rvConversation.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    crdNewMessage.setVisibility(View.GONE);
                }
            });
        } else {
            crdNewMessage.setVisibility(View.GONE);
        }
    }

    public void showAlert(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.create().show();
    }


    public void setupKeyboardListener() {

        // When the keyboard resizes the window, the height of the content root shrinks while the
        // root view's height stays the same.
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);

        activityRootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        // A large height difference means the soft keyboard is open
                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        // Example: a root of 2400 px and content of 1500 px gives 900 px. At 3 px
                        // per dp the 200 dp threshold is 600 px, so the keyboard counts as open.
                        if (heightDiff > imageFileHelper.dipToPixel(InAppChatActivity.this, 200)) {

                            ivQuickResponse.setVisibility(View.GONE);
                            ivCamera.setVisibility(View.GONE);
                            inputFocused = true;

                            // keyboardShown makes the jump to the bottom happen once per opening,
                            // not on every layout pass while the keyboard stays open.
                            if (!keyboardShown && autoScrollPending) {
                                rvConversation.scrollToPosition(rvConversation.getAdapter().getItemCount() - 1);
                            }

                            keyboardShown = true;

                        } else if (keyboardShown) {

                            // Runs only on the change from open to closed, restoring the quick
                            // response and camera icons.
                            keyboardShown = false;
                            ivQuickResponse.setVisibility(View.VISIBLE);
                            ivCamera.setVisibility(View.VISIBLE);
                            inputFocused = false;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Reset to 0 so chatSession no longer names this order once the screen is destroyed.
        chatSession.setChatOrderId(0);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Removing the listener here and setting resumeNeedsListener keeps one listener attached
        // across stop and resume.
        if (messagesListener != null) {
            messagesRef.removeEventListener(messagesListener);
        }
        chatSession.setChatId("0");
        resumeNeedsListener = true;

        // Pairs with the registration in onStart.
        unregisterReceiver(connectivityReceiver);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Requires a focused view, since that view's window token is passed to the input method
        // manager.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * SMS and Call here use the stored customer's number, each prefixed with "0".
     */
    public void showContactOptions() {
        final CharSequence[] options = {"Send SMS", "Call", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Contact Customer");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Send SMS")) {
                    sendSms(customerMobileNumber);
                } else if (options[item].equals("Call")) {
                    dialNumber(customerMobileNumber);
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    public void sendSms(String number) {
        // Example: a number of 912 gives "smsto:0912", with an empty message body prefilled.
        String value = "0" + number;

        Uri uri = Uri.parse("smsto:" + value);
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra("sms_body", "");
        startActivity(sendIntent);
    }

    public void uploadImage(RequestBody image) {
        // Request code 168 routes the reply to the upload branches of onSuccess and onComplete.
        // chatSession's token is sent with the image.
        apiService.dr_upload_img(image, chatSession.getToken()).enqueue(new RequestCallback(168, InAppChatActivity.this));
    }
}
