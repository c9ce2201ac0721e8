/*
 * Builds the route table for an embedded AndServer HTTP server. The constructor creates one
 * Mapping per endpoint and gives it a literal path, one HTTP verb, sometimes a JSON produce type,
 * and an Addition carrying a "login" flag. It then pairs that Mapping with a dedicated handler
 * class inside an insertion-ordered map. All handlers share a single TestController instance,
 * which getHost also returns, and the MappingAdapter base class reads the table through
 * getMappingMap when it looks for the handler that matches a request. The constructor registers 74
 * routes under the /user/ prefix: 15 GET, 54 POST and 5 PUT.
 */
package com.fenravio.indoor.ui.service;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Declared final, so the route table cannot be extended or replaced by subclassing. To add an
 * endpoint, add a block to the constructor and a matching handler class.
 */
public final class TestControllerAdapter extends MappingAdapter {
    /**
     * Field initializers run before the constructor body, so this controller already exists when
     * the first block passes it to a handler. Every one of the 74 handlers receives this same
     * object, so any state kept in TestController is visible to all routes.
     */
    private TestController mHost = new TestController();
    /**
     * A LinkedHashMap keeps entries in insertion order, so iteration yields the GET routes first,
     * then POST, then PUT, exactly as the blocks below are written. Each key is a fresh Mapping
     * object, and each value is the handler built around that same key.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();

    /**
     * Every braced block is self-contained. Its local mapping, path, method and addition variables
     * go out of scope at the closing brace, which lets each block reuse the same names. A block
     * always configures the Mapping fully, then builds the handler, then stores the pair.
     */
    public TestControllerAdapter() {
        {
            // Route 1 of 74. A new Mapping is needed for every route because the map is keyed by
            // the Mapping object. Putting the same instance twice would replace the earlier
            // handler instead of adding a second entry.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The rule is a literal path with no {variable} segments, so this route serves
                // exactly /user/deviceinfo and nothing beneath it.
                path.addRule("/user/deviceinfo");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                // Only GET is listed, so a POST or PUT sent to /user/deviceinfo does not match
                // this mapping.
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                // A fresh Addition per route keeps each route's flag independent, so editing this
                // block's arrays does not affect any other entry.
                Addition addition = new Addition();
                {
                    // The one-element arrays pair the "login" key with the boolean set just below
                    // at index 0. Both arrays are rebuilt from scratch in every block.
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // true here. Across the whole table, 63 routes set this flag to true and
                        // 11 set it to false.
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler receives the shared controller, this route's mapping and addition,
                // and a constant true that every registration in this constructor passes as its
                // fourth argument.
                TestControllerGetDeviceInfoHandler handler = new TestControllerGetDeviceInfoHandler(mHost, mapping,addition, true);
                // The handler is stored under the very Mapping object it was constructed with, so
                // the map key and the handler's own mapping are one object.
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 2.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The path string is matched as written, so clients must request
                // /user/rebootdeivce with this exact spelling. Editing it here changes the URL
                // that callers need.
                path.addRule("/user/rebootdeivce");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                // No produce rule is set in this block, so the route declares no response media
                // type at the mapping level.
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // true, as for /user/deviceinfo just above.
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetRebootDeivceHandler handler = new TestControllerSetRebootDeivceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 3.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Like the rest of the GET group, this mapping sets only a path, a method and an
                // addition. With no param, header or consume rule, matching does not depend on the
                // query string, request headers or request content type.
                path.addRule("/user/downloadFile");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        // true. The download routes that follow (voice and log files) all switch
                        // this flag to false.
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetdownloadFileHandler handler = new TestControllerGetdownloadFileHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 4.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Read side of the home-screen routes. POST /user/setHomeScreen and POST
                // /user/getHomeScreenlist are registered further down as separate entries with
                // their own handlers.
                path.addRule("/user/getHomeScreen");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler class name matches the path text, so this route can be found by
                // searching for either one.
                TestControllerGetHomeScreenHandler handler = new TestControllerGetHomeScreenHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 5.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The path says downloadAllVoiceFile while the handler class says GetAllVoice.
                // When tracing a URL to its code, search this table by path rather than by class
                // name.
                path.addRule("/user/downloadAllVoiceFile");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // This is the first route whose flag is false. The next four GET routes
                        // (downloadVoiceFile, downloadLogFile, getUpgradesApp,
                        // getUpgradesSchedule) also use false, while the rest of the GET group
                        // uses true.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetAllVoiceHandler handler = new TestControllerGetAllVoiceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 6.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Single-file counterpart of /user/downloadAllVoiceFile. It is served by
                // TestControllerGetVoiceFileHandler, whose name again does not repeat the path.
                path.addRule("/user/downloadVoiceFile");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false, the same as the routes registered immediately before and after
                        // it.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetVoiceFileHandler handler = new TestControllerGetVoiceFileHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 7.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Log-file download. The handler class is TestControllerDownloadLogFlieHandler,
                // and the reference below must match that spelling exactly or the class will not
                // resolve.
                path.addRule("/user/downloadLogFile");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false. Together with the two voice-file downloads, this makes three
                        // consecutive download routes with the flag cleared.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerDownloadLogFlieHandler handler = new TestControllerDownloadLogFlieHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 8.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Sits next to /user/getUpgradesSchedule. Both are GET routes with the flag false
                // and together they close the false run in the GET group.
                path.addRule("/user/getUpgradesApp");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetUpgradesAppHandler handler = new TestControllerGetUpgradesAppHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 9.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The handler class for this path is TestControllerGetScheduleHandler, so a search
                // for getUpgradesSchedule leads here rather than to the class.
                path.addRule("/user/getUpgradesSchedule");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false, the fifth and last GET route with the flag cleared.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetScheduleHandler handler = new TestControllerGetScheduleHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 10.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Read route for call settings. POST /user/setCallSettings and POST /user/CallSett
                // are two further distinct paths, each with its own handler class.
                path.addRule("/user/getCallSettings");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // The flag returns to true here and stays true through the end of the GET
                        // group.
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetCallSetingsHandler handler = new TestControllerGetCallSetingsHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 11.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // GET counterpart of POST /user/setSipSeve registered near the end. The two paths
                // differ in both their text and their verb.
                path.addRule("/user/getSipSeve");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetSipSeveHandler handler = new TestControllerGetSipSeveHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 12.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // QR-code list. POST /user/getQRCodeID and POST /user/getQRCodeUsageInfo further
                // down are separate entries with different flags (false and true respectively).
                path.addRule("/user/getAllQrCodeList");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetAllQrCodeListHandler handler = new TestControllerGetAllQrCodeListHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 13.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Matched by name with POST /user/setBootUpApplication later in the table. Each
                // direction uses a different verb and handler.
                path.addRule("/user/getBootUpApplication");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetBootUpApplicationHandler handler = new TestControllerGetBootUpApplicationHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 14.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // This path begins with an upper-case letter and is stored exactly as written, so
                // the case clients send has to agree with this string.
                path.addRule("/user/RefreshTime");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerRefreshTimeHandler handler = new TestControllerRefreshTimeHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 15, the last GET entry.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Its POST counterpart by name is /user/setDoNotDisturb, the 69th entry overall.
                path.addRule("/user/getDoNotDisturb");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("GET");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler class is TestControllerGetDoNotDisturHandler, spelled as it stands.
                // The constructor call must use this exact name.
                TestControllerGetDoNotDisturHandler handler = new TestControllerGetDoNotDisturHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 16 and the first POST entry. Everything from here to route 69 uses POST.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/login");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                // POST only, so a GET to /user/login does not match this mapping.
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                // This is one of four routes that set a produce rule, along with /user/general,
                // /user/systime and /user/display. It declares a UTF-8 JSON body as the route's
                // output type.
                Mime produce = new Mime();
                {
                    produce.addRule("application/json;charset=UTF-8");
                }
                // setProduce runs before the handler is created, so the mapping handed to the
                // handler already carries the media type.
                mapping.setProduce(produce);

            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // The login route itself sets the flag to true, as most routes do.
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerLoginHandler handler = new TestControllerLoginHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 17.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The contact list is fetched with POST rather than GET, so a GET request to this
                // path does not match.
                path.addRule("/user/ipcontactslist");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The class name TestControllerGetContactsListHandler does not echo the path text
                // ipcontactslist.
                TestControllerGetContactsListHandler handler = new TestControllerGetContactsListHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 18.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerDeleteIPHandler. It sits beside /user/ipcontactslist but
                // is an independent entry with its own Mapping.
                path.addRule("/user/deleteipcontact");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerDeleteIPHandler handler = new TestControllerDeleteIPHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 19.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // This ringtone list is followed immediately by /user/chooseRingtone. Both are
                // POST routes with the flag true and no produce rule.
                path.addRule("/user/ringtonelist");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetRingtoneHandler handler = new TestControllerGetRingtoneHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 20.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/chooseRingtone");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The selecting handler is TestControllerGetSelectRingToneHandler. Its name starts
                // with Get even though the route accepts only POST.
                TestControllerGetSelectRingToneHandler handler = new TestControllerGetSelectRingToneHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 21.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Second of the four JSON-producing routes. It is handled by
                // TestControllerModifyVolumeHandler, a name unrelated to the path text, so trace
                // /user/general by path.
                path.addRule("/user/general");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Mime produce = new Mime();
                {
                    // The media-type string is repeated verbatim in each of the four produce
                    // blocks. With no shared constant, each copy has to be changed separately.
                    produce.addRule("application/json;charset=UTF-8");
                }
                mapping.setProduce(produce);

            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerModifyVolumeHandler handler = new TestControllerModifyVolumeHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 22.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Third JSON-producing route, served by TestControllerSetSysTimeHandler.
                path.addRule("/user/systime");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Mime produce = new Mime();
                {
                    produce.addRule("application/json;charset=UTF-8");
                }
                // Here the produce rule is attached before the addition is built. This is the same
                // step order as for login and general.
                mapping.setProduce(produce);

            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetSysTimeHandler handler = new TestControllerSetSysTimeHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 23.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Write counterpart of GET /user/getHomeScreen. Unlike the systime and display
                // routes on either side, it sets no produce rule.
                path.addRule("/user/setHomeScreen");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetHomeScreenHandler handler = new TestControllerSetHomeScreenHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 24.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // This is the last route with a produce rule; every entry after it omits one.
                path.addRule("/user/display");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Mime produce = new Mime();
                {
                    produce.addRule("application/json;charset=UTF-8");
                }
                // With this call, all four produce-bearing mappings are finished. Each one holds
                // its own Mime instance, so changing one does not change the others.
                mapping.setProduce(produce);

            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerDisplayHandler handler = new TestControllerDisplayHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 25.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // /user/dialcall and /user/getdialcall are separate paths, both POST, served by
                // TestControllerSetDialCallHandler and TestControllerGetDialCallHandler
                // respectively.
                path.addRule("/user/dialcall");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetDialCallHandler handler = new TestControllerSetDialCallHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 26.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/getdialcall");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                // This route reads by name yet still accepts only POST, like every route in this
                // group.
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetDialCallHandler handler = new TestControllerGetDialCallHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 27.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // /user/CallSett is distinct from /user/setCallSettings and /user/getCallSettings.
                // Each of the three paths has its own handler class and Mapping.
                path.addRule("/user/CallSett");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetCallSettHandler handler = new TestControllerSetCallSettHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 28.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Application list. A separate POST /user/ApplicaLists near the end uses a
                // different handler, TestControllerGetListApplicaHandler.
                path.addRule("/user/Applicationslist");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetApplicationsListHandler handler = new TestControllerGetApplicationsListHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 29.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Follows the application list in the table and is served by
                // TestControllerUninstallAppHandler.
                path.addRule("/user/UninstallApp");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerUninstallAppHandler handler = new TestControllerUninstallAppHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 30.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Voice-file removal comes in two routes: single (here) and all
                // (/user/deleteAllVoiceFile next). Both are POST with flag true, while the
                // matching download routes are GET with flag false.
                path.addRule("/user/deleteVoiceFile");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetDeleteVoiceHandler handler = new TestControllerGetDeleteVoiceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 31.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/deleteAllVoiceFile");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler class carries a Get prefix even though the path starts with delete.
                // Match them by the path string.
                TestControllerGetDeleteAllVoiceHandler handler = new TestControllerGetDeleteAllVoiceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 32.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Voice-file listing. The handler class TestControllerGetFileVoiceHandler puts the
                // words in the opposite order from the path.
                path.addRule("/user/Voicefilelist");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetFileVoiceHandler handler = new TestControllerGetFileVoiceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 33.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerDeleteClearHandler, whose name omits the log part of the
                // path.
                path.addRule("/user/deleteClearlog");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerDeleteClearHandler handler = new TestControllerDeleteClearHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 34.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Password change, a separate route from /user/Resetpassword further down.
                path.addRule("/user/Changepassword");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // true here, whereas the reset-password route sets false.
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetPassWordHandler handler = new TestControllerSetPassWordHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 35.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // All lower-case path, served by TestControllerSetFrontdoorHandler.
                path.addRule("/user/setfrontdoor");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetFrontdoorHandler handler = new TestControllerSetFrontdoorHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 36.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerGetContactHandler. It is not the same route as
                // /user/ipcontactslist or /user/getContactview.
                path.addRule("/user/groupcontact");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetContactHandler handler = new TestControllerGetContactHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 37.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Mixed-case path, stored as written and served by
                // TestControllerSetRestoreSettingsHandler.
                path.addRule("/user/RestoreSettings");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetRestoreSettingsHandler handler = new TestControllerSetRestoreSettingsHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 38.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // One of several front-desk routes (getFrontDesk, Addfrontdesk,
                // serialnumberfrontdesk, deleOutFrontDesk, FrontList). Their spellings and letter
                // cases differ from one another, so copy each one exactly.
                path.addRule("/user/setfrontdeskmode");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetFrontdeskmodeHandler handler = new TestControllerSetFrontdeskmodeHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 39.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerSetResetPassWordHandler, next to the printLog route.
                path.addRule("/user/Resetpassword");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false. This is the first POST route to clear the flag. The later POST
                        // routes with false are serialnumberfrontdesk, fileApp, FrontList,
                        // setAdminOpenRelay and getQRCodeID, six POST routes in all.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetResetPassWordHandler handler = new TestControllerSetResetPassWordHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 40.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerSetPrintLogHandler. Like its neighbours, it has no
                // produce rule.
                path.addRule("/user/printLog");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetPrintLogHandler handler = new TestControllerSetPrintLogHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 41.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The path text SouundVolume is matched as written, and the handler class
                // TestControllerSetSouundHandler uses the same spelling.
                path.addRule("/user/SouundVolume");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetSouundHandler handler = new TestControllerSetSouundHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 42.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/VolumeView");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler name adds GetSouund to a path that is only VolumeView. The two names
                // cannot be derived from each other.
                TestControllerGetSouundVolumeViewHandler handler = new TestControllerGetSouundVolumeViewHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 43.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerEmergencyContactHandler. The next route,
                // /user/getContactview, is served by TestControllerGetEmergencyContactHandler.
                path.addRule("/user/EmergencyContact");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerEmergencyContactHandler handler = new TestControllerEmergencyContactHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 44.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Lower-case "view" at the end, stored as written. Its handler name refers to
                // emergency contacts rather than to this path text.
                path.addRule("/user/getContactview");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetEmergencyContactHandler handler = new TestControllerGetEmergencyContactHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 45.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerGetAddContactHandler. It is the first of three contact
                // and group routes in a row.
                path.addRule("/user/addnewcontact");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetAddContactHandler handler = new TestControllerGetAddContactHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 46.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Group creation route, immediately followed by /user/getEditGroup.
                path.addRule("/user/getNewContactGroup");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetNewContactGroupHandler handler = new TestControllerGetNewContactGroupHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 47.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/getEditGroup");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler name matches the path, TestControllerGetEditGroupHandler for
                // /user/getEditGroup.
                TestControllerGetEditGroupHandler handler = new TestControllerGetEditGroupHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 48.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerGetFrontDeskViewDataHandler, the first of a run of four
                // front-desk entries.
                path.addRule("/user/getFrontDesk");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetFrontDeskViewDataHandler handler = new TestControllerGetFrontDeskViewDataHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 49.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/Addfrontdesk");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler class is TestControllerAddtFrontDeskViewDataHandler, spelled as it
                // stands. This line must keep that spelling.
                TestControllerAddtFrontDeskViewDataHandler handler = new TestControllerAddtFrontDeskViewDataHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 50.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerDeleteSerialnumberFrontdeskHandler. The Delete in the
                // class name does not appear in the path.
                path.addRule("/user/serialnumberfrontdesk");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false. This is the only one of the four consecutive front-desk routes
                        // whose flag is cleared.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerDeleteSerialnumberFrontdeskHandler handler = new TestControllerDeleteSerialnumberFrontdeskHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 51.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The path prefix is deleOut as written. The handler is
                // TestControllerGetDeleteOutHandler.
                path.addRule("/user/deleOutFrontDesk");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetDeleteOutHandler handler = new TestControllerGetDeleteOutHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 52.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Setter half of the NTP pair. Unlike the GET/POST pairs earlier, both this route
                // and /user/getNtpServer use POST.
                path.addRule("/user/setNtpServer");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetNtpServerHandler handler = new TestControllerSetNtpServerHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 53.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/getNtpServer");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                // POST even though the path starts with get, so a GET to /user/getNtpServer does
                // not match.
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetNtpServerHandler handler = new TestControllerGetNtpServerHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 54.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Monitoring pair, set here and get next. Both are POST with flag true.
                path.addRule("/user/setMonitoring");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetMonitoringHandler handler = new TestControllerSetMonitoringHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 55.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/getMonitoring");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // Served by TestControllerGetMonitoringHandler, which shares the controller with
                // the setter route just above.
                TestControllerGetMonitoringHandler handler = new TestControllerGetMonitoringHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 56.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Device registration add, paired with /user/deleteRegisterdevice next.
                path.addRule("/user/addRegisterdevice");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerAddRegisterdeviceHandler handler = new TestControllerAddRegisterdeviceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 57.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/deleteRegisterdevice");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler class is TestControllerDaleteRegisterdeviceHandler, spelled as it
                // stands, and differs in spelling from the path.
                TestControllerDaleteRegisterdeviceHandler handler = new TestControllerDaleteRegisterdeviceHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 58.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/fileApp");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false, as for the FrontList route that follows.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetFileAppHandler handler = new TestControllerGetFileAppHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 59.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Capitalised path, served by TestControllerGetFrontDataHandler rather than a
                // class named after the path.
                path.addRule("/user/FrontList");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetFrontDataHandler handler = new TestControllerGetFrontDataHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 60.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerSetUserNameHandler, with flag true.
                path.addRule("/user/setUserName");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetUserNameHandler handler = new TestControllerSetUserNameHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 61.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/setAdminOpenRelay");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false, set on the route served by TestControllerSetAdminRelayHandler.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetAdminRelayHandler handler = new TestControllerSetAdminRelayHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 62.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Writer for the settings read by GET /user/getCallSettings. It is distinct from
                // the POST /user/CallSett route registered earlier.
                path.addRule("/user/setCallSettings");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetCallSettingsHandler handler = new TestControllerSetCallSettingsHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 63.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Counterpart of GET /user/getSipSeve from the first group. The handler is
                // TestControllerSetSipSeveHandler.
                path.addRule("/user/setSipSeve");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetSipSeveHandler handler = new TestControllerSetSipSeveHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 64.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/getQRCodeID");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        // false here, while /user/getQRCodeUsageInfo, registered next, sets true.
                        boolean[] booleanType={false};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetQRCodeIDHandler handler = new TestControllerGetQRCodeIDHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 65.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerGetQRCodeUsageInfoHandler, a separate entry from
                // /user/getAllQrCodeList.
                path.addRule("/user/getQRCodeUsageInfo");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetQRCodeUsageInfoHandler handler = new TestControllerGetQRCodeUsageInfoHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 66.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // POST writer matched by name with GET /user/getBootUpApplication.
                path.addRule("/user/setBootUpApplication");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetBootUpApplicationHandler handler = new TestControllerSetBootUpApplicationHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 67.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Served by TestControllerGetListApplicaHandler. It is a different path from
                // /user/Applicationslist and has its own handler.
                path.addRule("/user/ApplicaLists");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetListApplicaHandler handler = new TestControllerGetListApplicaHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 68.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // POST list route, separate from GET /user/getHomeScreen. The two paths share a
                // prefix but are matched as different literal strings.
                path.addRule("/user/getHomeScreenlist");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerGetHomeScreenlistHandler handler = new TestControllerGetHomeScreenlistHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 69 and the last POST entry.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Name-paired with GET /user/getDoNotDisturb from the first group.
                path.addRule("/user/setDoNotDisturb");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("POST");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetDoNotDisturbHandler handler = new TestControllerSetDoNotDisturbHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }

        {
            // Route 70 and the first of the five PUT routes that close the table.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/ContactsMonitor");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                // PUT only. Neither POST nor GET to this path matches.
                method.addRule("PUT");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // Served by TestControllerSetContactsHandler, whose name does not mention Monitor.
                TestControllerSetContactsHandler handler = new TestControllerSetContactsHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 71.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // Mixed-case path, stored exactly as written and served by
                // TestControllerSetblackListTypeHandler.
                path.addRule("/user/ContactsblackListType");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("PUT");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerSetblackListTypeHandler handler = new TestControllerSetblackListTypeHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 72.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                // The path ends in Contactsda as written, and the handler is
                // TestControllerDeletecontactsHandler.
                path.addRule("/user/DeleteContactsda");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("PUT");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                TestControllerDeletecontactsHandler handler = new TestControllerDeletecontactsHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 73.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/editcontact");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("PUT");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // The handler name starts with Get even though the route accepts only PUT.
                TestControllerGetEditContactHandler handler = new TestControllerGetEditContactHandler(mHost, mapping,addition, true);
                mMappingMap.put(mapping, handler);
            }
        }
        {
            // Route 74, the final entry in the map.
            Mapping mapping = new Mapping();
            {
                Path path = new Path();
                path.addRule("/user/setExigency");
                mapping.setPath(path);
            }
            {
                Method method = new Method();
                method.addRule("PUT");
                mapping.setMethod(method);
            }
            {
                Addition addition = new Addition();
                {
                    String[] stringTypearray={"login"};
                    addition.setStringType(stringTypearray);
                    {
                        boolean[] booleanType={true};
                        addition.setBooleanType(booleanType);
                    }

                }
                // This last handler also receives the shared controller and the constant true, so
                // all 74 handlers are constructed with the same four-argument pattern.
                TestControllerSetExigencyHandler handler = new TestControllerSetExigencyHandler(mHost, mapping,addition, true);
                // After this put the map holds 74 entries. Nothing else in the class adds to or
                // removes from it.
                mMappingMap.put(mapping, handler);
            }
        }

    }

    /**
     * Returns the live map rather than a copy, so the base class sees exactly the entries the
     * constructor built. Mutating the returned map would change routing for this adapter.
     */
    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    /**
     * Narrows the return type to TestController through a covariant override. It returns the same
     * object every handler was constructed with, and the class never reassigns it.
     */
    @Override
    protected TestController getHost() {
        return mHost;
    }

}
