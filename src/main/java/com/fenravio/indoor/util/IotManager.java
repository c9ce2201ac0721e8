/*
 * Registers this device with AWS IoT and keeps an MQTT connection to it open. initAws gathers the
 * device identity, builds the Cognito credentials, the MQTT manager and the IoT client, then loads
 * a certificate from the local keystore or creates one on a background thread. Both paths end in
 * updateThing, which updates or creates the thing with device attributes and then calls
 * connectMqtt. A lost connection or a failed IoT call hands off to mExecutor, which retries
 * connectMqtt until a Connected status stops it. All state lives in the singleton's fields, so
 * initAws must run before the other methods can do anything.
 */
package com.fenravio.indoor.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotKeystoreHelper;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttLastWillAndTestament;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.iot.AWSIotClient;
import com.amazonaws.services.iot.model.AttachPrincipalPolicyRequest;
import com.amazonaws.services.iot.model.AttributePayload;
import com.amazonaws.services.iot.model.CreateKeysAndCertificateRequest;
import com.amazonaws.services.iot.model.CreateKeysAndCertificateResult;
import com.amazonaws.services.iot.model.CreateThingRequest;
import com.amazonaws.services.iot.model.CreateThingResult;
import com.amazonaws.services.iot.model.SearchIndexRequest;
import com.amazonaws.services.iot.model.SearchIndexResult;
import com.amazonaws.services.iot.model.ThingDocument;
import com.amazonaws.services.iot.model.UpdateThingRequest;
import com.amazonaws.services.iot.model.UpdateThingResult;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenravio.indoor.config.base.ToastUtil;
import com.fenravio.indoor.config.constant.Constane;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IotManager {
    /**
     * Static and assigned only in initAws, so it stays null until then; the publish methods check
     * for null before sending.
     */
    public static AWSIotMqttManager mqttManager;

    private final String LOG_TAG = IotManager.class.getSimpleName();

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile IotManager instance = null;

    /**
     * Set from the keystore file, either directly in initAws or on the certificate-creation
     * thread; connectMqtt does nothing while it is null.
     */
    public KeyStore clientKeyStore = null;


    /**
     * Filled on each initAws call from IntentJumpUtils and passed to the Cognito credentials
     * provider.
     */
    private static String COGNITO_POOL_ID;

    private static final String KEYSTORE_NAME = "iot_keystore";
    private static final String KEYSTORE_PASSWORD = "password";
    private static final String CERTIFICATE_ID = "default";
    private static final String AWS_IOT_POLICY_NAME = "iot_example_policy";


    private CognitoCachingCredentialsProvider credentialsProvider;

    private String keystorePath;
    private String keystoreName;
    private String keystorePassword;
    private String certificateId;

    /**
     * A UUID that is generated once, then persisted and reused on later runs.
     */
    public static String registerId;

    private AWSIotClient client;
    private static Context mContext;

    /**
     * Filled on each initAws call from IntentJumpUtils and used as the MQTT endpoint.
     */
    private static String CUSTOMER_SPECIFIC_ENDPOINT;

    private String clientId;
    private String version;
    private String cpu;
    private String serialNumber;
    private String mac;


    // You can replace this region with the one you're interested in using
    private final Regions MY_REGION = Regions.US_WEST_2;
    /**
     * Thing type name.
     */
    private static final String THING_TYPE_NAME = "android_iot";
    /**
     * Thing name.
     */
    private String thingName;
    /**
     * Both publishActionProgress and actionMessage send to this topic at QoS 0.
     */
    private static String ACTION_PROGRESS_TOPIC = "aws/star/events/actionProgress";
    /**
     * The same map is reused by every updateThing call, so put overwrites each key with its newest
     * value, and this instance is handed to the request payload.
     */
    private Map<String, String> deviceInfo = new HashMap<>();
    /**
     * Retry scheduler; it stays null until the first retry, and a Connected status shuts it down.
     */
    private ScheduledThreadPoolExecutor mScheduledExecutorService = null;


    /**
     * The first caller creates the instance and stores its context; contexts passed on later calls
     * are ignored.
     */
    public static IotManager getInstance(Context context) {
        if (instance == null) {
            synchronized (IotManager.class) {
                if (instance == null) {
                    instance = new IotManager();
                    mContext = context;
                }
            }
        }
        return instance;
    }


    public void initAws() {
        // Without a network, nothing is set up, and connectMqtt and the publish methods stay
        // inactive.
        if (!NetworkUtils.isConnnected(mContext)) {
            return;
        }

        COGNITO_POOL_ID = IntentJumpUtils.getCognitoPoolId();

        CUSTOMER_SPECIFIC_ENDPOINT = IntentJumpUtils.getIotEndpoint();

        System.out.println("poolid--->"+COGNITO_POOL_ID+"-----endpoint--->"+CUSTOMER_SPECIFIC_ENDPOINT);

        version = Constane.INSTANCE.getPhoneVersion();
        cpu = Build.CPU_ABI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Build.getSerial on API 26 and later needs the phone-state permission.
            serialNumber = Build.getSerial().trim();
        } else {
            serialNumber = Build.SERIAL.trim();
        }
        // Stops before anything is created, because the client id and the thing name both derive
        // from the serial.
        if (serialNumber.equals("unknown")) {
            ToastUtil.showMsg("Serialnumber cannot be empty!");
            return;
        }

        // For example, a serial of ABC123 gives "ABC123_tauri", which serves as both the MQTT
        // client id and the thing name.
        clientId = serialNumber + "_tauri";
        thingName = clientId;

        mac = NetworkUtils.getMacAddress();
        // An empty or null MAC becomes "" so the attribute map never holds null for it.
        if (TextUtils.isEmpty(mac)) {
            mac = "";
        }

        // Reusing the persisted id keeps registerId stable across restarts; only the first run
        // creates a new UUID.
        if (TextUtils.isEmpty(IntentJumpUtils.getRegisterId())) {
            registerId = UUID.randomUUID().toString();
            IntentJumpUtils.setRegisterId(registerId);
        } else {
            registerId = IntentJumpUtils.getRegisterId();
        }

        //获取用户凭证
        credentialsProvider = new CognitoCachingCredentialsProvider(
                mContext,
                COGNITO_POOL_ID,
                MY_REGION);

        Region region = Region.getRegion(MY_REGION);

        // A new manager is created on every initAws call, replacing the static one.
        mqttManager = new AWSIotMqttManager(clientId, CUSTOMER_SPECIFIC_ENDPOINT);
        // Set keepalive to 30 seconds.
        mqttManager.setKeepAlive(30);

        // Set Last Will and Testament for MQTT.  On an unclean disconnect (loss of connection)
        // AWS IoT will publish this message to alert other clients.
        AWSIotMqttLastWillAndTestament lwt = new AWSIotMqttLastWillAndTestament("my/lwt/topic",
                "Android client lost connection", AWSIotMqttQos.QOS0);
        // The broker publishes this message only when the connection drops uncleanly.
        mqttManager.setMqttLastWillAndTestament(lwt);

        // AWS IoT client for create certificate / attach policy operations.
        client = new AWSIotClient(credentialsProvider);
        //设置 IOT 区域
        client.setRegion(region);

        /*
         * To connect to AWS IoT, the app needs an X.509 certificate and its private key.
         *
         * If the keystore already holds the certificate under "certificateId", it is loaded
         * and used to connect to AWS IoT. Otherwise a new certificate and private key are
         * created, the policy is attached to the certificate, and both are saved to the
         * keystore in local storage on the device.
         */

        keystorePath = mContext.getFilesDir().getPath();
        // A fixed keystore name and alias mean one certificate per device, found again on the next
        // run instead of being created anew.
        keystoreName = KEYSTORE_NAME;
        keystorePassword = KEYSTORE_PASSWORD;
        certificateId = CERTIFICATE_ID;


        // To load cert/key from keystore on filesystem
        try {
            // There are three outcomes: no keystore file, no alias, or the alias found. Only the
            // last sets clientKeyStore, and an exception also leaves it null.
            if (AWSIotKeystoreHelper.isKeystorePresent(keystorePath, keystoreName)) {
                if (AWSIotKeystoreHelper.keystoreContainsAlias(certificateId, keystorePath,
                        keystoreName, keystorePassword)) {
                    Log.i(LOG_TAG, "Certificate " + certificateId
                            + " found in keystore - using for MQTT.");
                    // load keystore from file into memory to pass on connection
                    clientKeyStore = AWSIotKeystoreHelper.getIotKeystore(certificateId,
                            keystorePath, keystoreName, keystorePassword);
                    // updateThing returns at once; its network work runs on its own thread.
                    updateThing();
                } else {
                    Log.i(LOG_TAG, "Key/cert " + certificateId + " not found in keystore.");
                }
            } else {
                Log.i(LOG_TAG, "Keystore " + keystorePath + "/" + keystoreName + " not found.");
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "An error occurred retrieving cert/key from keystore.", e);
        }

        // This branch runs whenever loading failed for any reason, including an exception while
        // reading the keystore.
        if (clientKeyStore == null) {
            Log.i(LOG_TAG, "Cert/key was not found in keystore - creating new key and certificate.");

            // The IoT client calls block on the network, and Android does not allow that on the
            // main thread, so they run on a new thread.
            Thread s = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Create a new private key and certificate. This call
                        // creates both on the server and returns them to the
                        // device.
                        CreateKeysAndCertificateRequest createKeysAndCertificateRequest =
                                new CreateKeysAndCertificateRequest();
                        // The certificate is created active so it can authenticate right away.
                        createKeysAndCertificateRequest.setSetAsActive(true);
                        final CreateKeysAndCertificateResult createKeysAndCertificateResult;
                        createKeysAndCertificateResult =
                                client.createKeysAndCertificate(createKeysAndCertificateRequest);
                        Log.i(LOG_TAG,
                                "Cert ID: " +
                                        createKeysAndCertificateResult.getCertificateId() +
                                        " created.");

                        // store in keystore for use in MQTT client
                        // saved as alias "default" so a new certificate isn't
                        // generated each run of this application
                        AWSIotKeystoreHelper.saveCertificateAndPrivateKey(certificateId,
                                createKeysAndCertificateResult.getCertificatePem(),
                                createKeysAndCertificateResult.getKeyPair().getPrivateKey(),
                                keystorePath, keystoreName, keystorePassword);

                        // load keystore from file into memory to pass on
                        // connection
                        clientKeyStore = AWSIotKeystoreHelper.getIotKeystore(certificateId,
                                keystorePath, keystoreName, keystorePassword);

                        // Attach a policy to the newly created certificate.
                        // This flow assumes the policy was already created in
                        // AWS IoT and we are now just attaching it to the
                        // certificate.
                        AttachPrincipalPolicyRequest policyAttachRequest =
                                new AttachPrincipalPolicyRequest();
                        // The policy name must already exist in the IoT account.
                        policyAttachRequest.setPolicyName(AWS_IOT_POLICY_NAME);
                        policyAttachRequest.setPrincipal(createKeysAndCertificateResult
                                .getCertificateArn());
                        // An exception at any step in this thread is logged and ends the thread
                        // without calling updateThing.
                        client.attachPrincipalPolicy(policyAttachRequest);
                        updateThing();
                    } catch (Exception e) {
                        Log.e(LOG_TAG,
                                "Exception occurred when generating new private key and certificate.",
                                e);
                    }
                }
            });
            s.start();
        }
    }


    /**
     * Fills deviceInfo on the calling thread, then on a new thread updates the thing or creates
     * it. It connects MQTT on success and starts the retry scheduler when the IoT client throws.
     */
    public  void updateThing() {
        deviceInfo.put("cpu", cpu);
        deviceInfo.put("edition", version);
        deviceInfo.put("mac", mac);
        deviceInfo.put("model", Build.MODEL);
        deviceInfo.put("regesterId", registerId);
        deviceInfo.put("serialNumber", serialNumber);
        deviceInfo.put("starosVersion", VersionInfoUtil.getVerName(mContext));
        deviceInfo.put("androidVersion", Build.VERSION.RELEASE);
        deviceInfo.put("resolution", DimenUtil.INSTANCE.getRealWidth() + "x" + DimenUtil.INSTANCE.getRealHeight());
        // Any slash in the address's string form is removed.
        deviceInfo.put("ipAddress", NetworkUtils.getLocalInetAddress().toString().replace("/", ""));
        deviceInfo.put("networkType", IntentJumpUtils.getNetworkType());
        deviceInfo.put("network", IntentJumpUtils.getNetwork());
        deviceInfo.put("wifiRssi", IntentJumpUtils.getWifiRssi());
        deviceInfo.put("lastOnline",TimeUtil.INSTANCE.stampToDateForIot().trim());
        deviceInfo.put("isStaros", "0");


        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean exist = existThing();
                if (exist) {
                    UpdateThingRequest updateThingRequest = new UpdateThingRequest();
                    AttributePayload payload = new AttributePayload();
                    payload.setAttributes(deviceInfo);
                    // With merge on, the sent attributes are added or overwritten and the thing's
                    // other attributes are kept.
                    payload.setMerge(true);
                    updateThingRequest.setAttributePayload(payload);
                    updateThingRequest.setThingName(thingName);
                    try {
                        // Any result returned without an exception leads to connectMqtt.
                        UpdateThingResult updateResult = client.updateThing(updateThingRequest);
                        if (updateResult.equals(updateResult)) {
                            connectMqtt();
                        }
                    } catch (AmazonClientException e) {
                        Log.e("AWSClient", "AmazonClient error:",e);
                        // The retry scheduler calls connectMqtt again; it does not repeat the
                        // thing update.
                        mExecutor();
                    }
                } else {
                    CreateThingRequest createThingRequest = new CreateThingRequest();
                    AttributePayload payload = new AttributePayload();
                    payload.setAttributes(deviceInfo);
                    createThingRequest.setAttributePayload(payload);
                    createThingRequest.setThingName(thingName);
                    // The thing type is set only when creating; the update path leaves the type
                    // unchanged.
                    createThingRequest.setThingTypeName(THING_TYPE_NAME);

                    try {
                        CreateThingResult cResult = client.createThing(createThingRequest);
                        // Connects only when the response names the created thing.
                        if (!TextUtils.isEmpty(cResult.getThingName()) ) {
                            connectMqtt();
                        }
                    } catch (AmazonClientException e) {
                        Log.e("AWSClient", "AmazonClient error:",e);
                        // As on the update path, an IoT client error starts the repeated
                        // connectMqtt attempts.
                        mExecutor();
                    }
                }

            }
        }).start();
    }


    /**
     * Queries the AWS_Things search index, for example "thingName:ABC123_tauri". It returns true
     * only on a case-insensitive exact name match, and false when nothing matches or the search
     * throws, which sends updateThing down the create path.
     */
    private boolean existThing() {
        SearchIndexRequest searchIndexRequest = new SearchIndexRequest();
        searchIndexRequest.withIndexName("AWS_Things");
        searchIndexRequest.withQueryString("thingName:" + thingName);
        try {
            SearchIndexResult result = client.searchIndex(searchIndexRequest);
            int count = result.getThings().size();
            if (count > 0) {
                // The query can return other documents, so each returned name is compared before
                // answering true.
                for (int i = 0; i < result.getThings().size(); i++) {
                    ThingDocument doc = result.getThings().get(i);
                    if (doc.getThingName().equalsIgnoreCase(thingName)) {
                        return true;
                    }
                }
            }
        } catch (AmazonClientException e) {
            Log.e("AWSClient", "AmazonClient error:",e);
        }
        return false;

    }


    /**
     * Drops the message when initAws has not created the manager; the connection state is not
     * checked.
     */
    public  void publishActionProgress(String json) {
        if (mqttManager != null) {
            mqttManager.publishString(json, ACTION_PROGRESS_TOPIC, AWSIotMqttQos.QOS0);
        }
    }

    /**
     * Reports the action's progress JSON on the action-progress topic. False when the MQTT manager
     * was never created, so nothing could be sent.
     */
    public boolean actionMessage(JSONObject infoJson) {
        if (mqttManager == null) {
            return false;
        }
        // The JSON object is serialized with fastjson before sending.
        mqttManager.publishString(JSON.toJSONString(infoJson), ACTION_PROGRESS_TOPIC, AWSIotMqttQos.QOS0);
        return true;
    }

    private static final String NOTIFICATION_CHANNEL_ID = "iot_action";
    /**
     * A fixed id, so each call replaces the shown notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Shows (or replaces) the app's single action notification; ongoing keeps it from being
     * swiped away.
     */
    public void updateNotification(String title, String text, boolean ongoing) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is registered on every call, and the current title doubles as the
            // channel name.
            manager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(mContext, NOTIFICATION_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mContext);
        }
        int icon = mContext.getApplicationInfo().icon;
        // Uses a system sync icon when the app has no icon (0).
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_sync)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(ongoing);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Does nothing until a keystore is loaded, and relies on initAws having created mqttManager.
     * Status changes arrive in the callback, which drives the retry scheduler and forwards every
     * status to LiveDataBus observers.
     */
    public void connectMqtt() {
        if (clientKeyStore != null) {
            try {
                // Connect to the AWS IoT service
                mqttManager.connect(clientKeyStore, new AWSIotMqttClientStatusCallback() {
                    @Override
                    public void onStatusChanged(final AWSIotMqttClientStatus status,
                                                final Throwable throwable) {
                        Log.d("LOG_TAG", "Status = " + String.valueOf(status));


                    // A lost connection starts retries only when the star-control flag is set and
                    // the network is up.
                    if (status == AWSIotMqttClientStatus.ConnectionLost) {
                        boolean server = IntentJumpUtils.getConnectStarControl();
                        if (server && NetworkUtils.isConnnected(mContext)) {
                            mExecutor();
                        }
                    } else if (status == AWSIotMqttClientStatus.Connected && mScheduledExecutorService !=null) {
                        // The field keeps the shut-down executor, and mExecutor replaces it on the
                        // next retry.
                        mScheduledExecutorService.shutdownNow();
                    }

                    // Every status, including intermediate ones, is posted under the
                    // "AWSIotMqttClientStatus" key.
                    LiveDataBus.get().with("AWSIotMqttClientStatus").postValue(status);

                    }
                });
            } catch (final Exception e) {
                Log.e("LOG_TAG", "Connection error.", e);
            }
        }

    }


    /**
     * A single-thread scheduler calls connectMqtt at once and then every 600 seconds (10 minutes)
     * until a Connected status shuts it down. Each call shuts down the executor held in the field,
     * then replaces it with a new one.
     */
    public synchronized void mExecutor() {
        // Shutting down the old executor first, together with synchronized, leaves at most one
        // retry scheduler running.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdownNow();
        }
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(1);
        mScheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                connectMqtt();
            }
        },0, 600, TimeUnit.SECONDS);
    }
}
