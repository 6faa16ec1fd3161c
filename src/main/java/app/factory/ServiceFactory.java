/*
 * Maps an integer kind, fixed at construction, to one of 22 numbered results plus a default,
 * produced each time the no-argument Function0 invoke() is called. Some kinds build objects: a
 * Retrofit ApiService over an OkHttp client, a Room-backed account DAO, a banner ad controller, an
 * entitlement source, a URL classifier, a compiled pattern or an id cache. Others read static
 * state held in other classes, or remote config values, and return it as a string or flag, and
 * several just return a fixed log message. Calls that write shared state are kind 8, which stores
 * the database singleton in UserAccountDatabase.instance; kind 2, which marks the parse controller
 * ready; and kind 9, which registers the banner in the ad platform's map.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

import app.dispatch2.WindowDecorHelper;

import app.parse.ParseHub;
import app.parse.ParseAdController;
import app.parse.StartupThunk;

import app.challenge.AccountLockDialog;
import app.challenge.ChallengeWebManager;

import events.EventBus;

import fb.parse.FbUrlClassifier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import app.callbacks2.PagerViewHolder;

import kotlin.Unit;

import ads.AdSize;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.synerix.android.appcontext.AppContextHolder;
import com.google.gson.Gson;

import account.db.AddColumnMigration;

import app.ads.banner.BannerAdController;

import app.billing.BillingManager;

import app.deviceid.CustomIds.IdCache;

import app.downloads.MediaDownloader;

import app.config.TextHolder;

import app.util.DeviceModelChecks;
import app.util.RemoteConfig;

import app.core.FirebaseStorageUploader;

import app.entitlement2.EntitlementSource;
import app.entitlement2.ServeEntitlementManager;

import app.immersive.DestroyListenerRegistry;

import app.network.gson.GsonConverterFactory;

import adplatform.impl.AdPlatformImpl;

import ads.AdController;
import ads.AdType;

import selnevia.instagram.video.downloader.photo.account.bean.AccountDatabaseCallback;
import selnevia.instagram.video.downloader.photo.account.bean.UserAccountDatabase;
import selnevia.instagram.video.downloader.photo.advert.AdvertHelper;
import selnevia.instagram.video.downloader.photo.app.App;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;


public final class ServiceFactory implements Function0 {
    /**
     * Selects the branch of invoke(): values 0 to 21 each have a case, and every other value falls
     * to the default log message.
     */
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    // Each kind lazily yields a different object or log message.
    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The interceptor is added before build(), so every request made through this
                // client passes through it.
                ApiClientConfig.RequestInterceptor interceptor = new ApiClientConfig.RequestInterceptor();
                builder.addInterceptor(interceptor);


                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // Only the connect timeout is set, to 30 seconds; read and write timeouts keep
                // OkHttp's defaults.
                builder.connectTimeout(30L, unit);


                OkHttpClient client = builder.build();




                ArrayList callFactoryList = new ArrayList();
                ArrayList outerCallAdapterFactories = new ArrayList();


                // No path is set, so the URL gets the root path "/" and pathSegments() returns a
                // single empty segment.
                HttpUrl.Builder pplayer = new HttpUrl.Builder();
                pplayer.scheme("https").host("api.backend.example");
                HttpUrl ppbaseUrl = pplayer.build();

                List<String> playerBaseUrl = ppbaseUrl.pathSegments();

                // This is the rule Retrofit itself enforces: the last path segment must be empty,
                // meaning the URL ends in a slash; for the root-only URL built above the list is
                // [""], so no exception is thrown.
                if (!"".equals(playerBaseUrl.get(playerBaseUrl.size() - 1))) {

                    throw new IllegalArgumentException("baseUrl must end in /: " + ppbaseUrl);
                }
                Gson gson = new Gson();

                // Gson converts the request and response bodies of the service methods.
                callFactoryList.add(new GsonConverterFactory(gson));

                Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(ppbaseUrl);

                // This copies an empty list, so the loop below registers no call adapter and
                // Retrofit's build() supplies only its default adapters.
                ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<CallAdapter.Factory>(outerCallAdapterFactories);



                for (CallAdapter.Factory factory : callAdapterFactories) retrofitBuilder.addCallAdapterFactory(factory);


                // The extra capacity of 2 matches Retrofit's own list, where build() puts the
                // built-in converters at the front and the Optional converter at the end.
                ArrayList converterFactories = new ArrayList(callFactoryList.size() + 2);



                converterFactories.addAll(callFactoryList);

                // Only the Gson factory is added here; the cast relies on the list holding nothing
                // but Converter.Factory instances.
                for (Object factory : converterFactories) retrofitBuilder.addConverterFactory((Converter.Factory) factory);

                Retrofit retrofit = retrofitBuilder.build();

                Class<?> service = ApiService.class;
                // Only non-generic interfaces can back the service proxy.
                if (!service.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Breadth-first walk over the service and all its super-interfaces, so a type
                // parameter anywhere in the hierarchy is rejected, not only one on ApiService
                // itself.
                ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
                check.add(service);
                while (!check.isEmpty()) {
                    Class<?> candidate = check.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                        if (candidate != service) {
                            // The suffix says the generic type was found on an inherited interface
                            // rather than on the service.
                            message.append(" which is an interface of ").append(service.getName());
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(check, candidate.getInterfaces());
                }



                // create() returns a dynamic Proxy whose methods Retrofit turns into HTTP calls on
                // the client and base URL configured above.
                Object proxy = retrofit.create(service);


                // A null from create() fails here with this message instead of at its first use.
                Intrinsics.checkNotNullExpressionValue(proxy, "create(...)");
                return (ApiService) proxy;
            }

            case 1:
                // Reads WindowDecorHelper.nightMode at each call, so the message shows the value
                // current at that moment.
                return "isNightMode: isNightMode: " + WindowDecorHelper.nightMode;

            case 2: {
                ParseAdController parseAdController = ParseHub.parseCallback;
                // Runs at most once per controller: the guard needs a controller that is neither
                // stopped nor ready, and setReady(true) below makes every later call skip the
                // block.
                if (parseAdController != null && !parseAdController.getStopped() && !parseAdController.getReady()) {
                    EventBus.instance.post(new StartupThunk(0));

                    parseAdController.setReady(true);

                    parseAdController.finishAnimation();

                }
                return Unit.INSTANCE;
            }
            case 3:
                // A new classifier on each call; nothing is cached.
                return new FbUrlClassifier();
            case 4:
                // Combines three static flags from the lock dialog and the challenge manager into
                // one message, read at call time.
                return "ProtectLoginTT toShow: isInShowing: " + AccountLockDialog.isShowing + ", isAccountLock: " + ChallengeWebManager.challengeActive + ", isShowLock: " + ChallengeWebManager.handled;

            case 5:
                return "WelfareTT:: initListener: noAdsTimeChangedListener clear";

            case 6:
                return "RecommendPostTT:: onScrolled: addOnScrollListener load more";

            case 7: {
                int DEFAULT_POSITION = PagerViewHolder.DEFAULT_POSITION;
                return "PersonalStoryViewHolder: init getHighlightList";
            }
            case 8: {
                UserAccountDatabase.Companion companion = UserAccountDatabase.Companion;
                Context appContext = AppContextHolder.applicationContext;

                // Without an application context in AppContextHolder this kind throws
                // UninitializedPropertyAccessException instead of returning a DAO.
                if (appContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                } else {
                    // Double-checked lazy singleton: the unlocked read skips the lock once the
                    // database exists, and the second read under the Companion lock stops two
                    // threads that both saw null from building two databases.
                    UserAccountDatabase userAccountDatabase = UserAccountDatabase.instance;
                    if (userAccountDatabase == null) {
                        synchronized (companion) {
                            userAccountDatabase = UserAccountDatabase.instance;

                            if (userAccountDatabase == null) {

                                // The application-wide context is handed to Room, so the database
                                // does not hold on to a shorter-lived context.
                                Context androidAppContext = appContext.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(androidAppContext, "getApplicationContext(...)");

                                RoomDatabase.Builder builder = Room.databaseBuilder(androidAppContext, UserAccountDatabase.class, "user_account_db");

                                AccountDatabaseCallback callback = new AccountDatabaseCallback();

                                builder.addCallback(callback);

                                AddColumnMigration migration = new AddColumnMigration(1, 2, 0);

                                builder.addMigrations(migration);
                                // Lets DAO queries run on the main thread; without this, Room
                                // throws when a query is made there.
                                builder.allowMainThreadQueries();

                                RoomDatabase connectOption = builder.build();
                                // The cast holds because the builder was created for
                                // UserAccountDatabase.class; storing it publishes the singleton
                                // for later calls.
                                UserAccountDatabase.instance = (UserAccountDatabase) connectOption;

                                userAccountDatabase = UserAccountDatabase.instance;

                            }
                        }
                    }

                    // Every call returns a DAO from the one shared database instance.
                    return userAccountDatabase.accountDao();
                }
            }



            case 9: {
                String adUnitId = AdvertHelper.getIntAdUnitId();
                AdType adSizeType = AdType.MREC;
                AdSize adSize = new AdSize(adSizeType, 0);
                BannerAdController banner = null;
                // With no ad manager this kind returns null, so callers must handle a missing
                // banner.
                if (AdvertHelper.getAdManager() != null) {

                    banner = new BannerAdController(adUnitId, adSize);
                    AdPlatformImpl platform = AdController.getPlatform();
                    if (platform != null) {
                        // The banner is registered under its hash code as a WeakReference, so the
                        // platform's map can find it without keeping it from being
                        // garbage-collected.
                        platform.getAdViewRefs().put(String.valueOf(banner.hashCode()), new WeakReference(banner));
                    }
                }
                return banner;
            }
            case 10: {
                // A fresh cache on every call.
                return new IdCache(100);
            }
            case 11: {
                DestroyListenerRegistry destroyListenerRegistry = MediaDownloader.activeRequest;
                return "AdvertT:: showInterstitialAds: show !!";
            }
            case 12: {
                String str = TextHolder.text;
                // Precondition: TextHolder.text must be non-null, because String.concat throws
                // NullPointerException on a null argument.
                return "FirebaseMessaging token:: ".concat(str);
            }
            case 13: {
                String str = DeviceModelChecks.getDeviceName();
                // Boxed Boolean: true only when getDeviceName() equals "3GB" exactly and the
                // device is not flagged; areEqual is null-safe, so a null name just yields false.
                return Intrinsics.areEqual(str, "3GB") && !DeviceModelChecks.isFlaggedDevice();

            }
            case 14: {
                App app = App.instance;
                // Kinds 14 to 16 each return a remote config string read at call time; nothing is
                // cached here.
                String adPlatform = RemoteConfig.getString("ad_platform", "Admob");
                return adPlatform;

            }
            case 15: {
                App app = App.instance;
                String str = RemoteConfig.getString("report_parse_types", "");
                return str;
            }
            case 16: {
                String remoteValue = RemoteConfig.getString("h5_interactive_ad_config", "");
                return remoteValue;

            }

            case 17: {
                return "BrowserTT:: dismissSelectDialog: ";

            }
            case 18: {
                BillingManager.Companion companion = BillingManager.Companion;
                String msg = "startConnection";
                return msg;
            }

            case 19: {
                BillingManager.Companion companion = BillingManager.Companion;
                // getInstance() gives the billing manager singleton, whose entitlementSource may
                // be null.
                EntitlementSource source = BillingManager.Companion.getInstance().entitlementSource;

                // When the source is null, a new ServeEntitlementManager is returned but not
                // stored, so each such call gets a different instance.
                return source == null ? new ServeEntitlementManager() : source;
            }

            case 20: {
                com.google.firebase.storage.FirebaseStorage storage = FirebaseStorageUploader.storage;

                return "CloudStorageTT:: upload: start ==>";
            }
            case 21:
                // The pattern is compiled again on every call; with matches() the whole string
                // must fit: http or https, any text, then the domain in the pattern, a slash and
                // any rest.
                Pattern x = Pattern.compile("https?://.*instagram\\.com/.*");

                return x;
            // Any kind outside 0 to 21 lands here and returns a fixed message.
            default: {
                int INITIAL_VALUE = MultiInfoHorizontalLayout.initialValue;
                return "updateDownloadStatus: COMPLETED";
            }

        }

    }
}
