/*
 * Builds the routing table for fourteen endpoints under /door and gives it to the AndServer
 * framework through the two overridden getters. Six routes are mapped to GET and eight to POST.
 * One DoorController is created in the constructor and passed to every handler, so all routes
 * share that host instance. Each route gets its own Mapping with one path rule and one method
 * rule, plus an Addition that holds the string "login" and a flag. The flag is true on every route
 * except /door/uploadvoice and /door/resetpassword, which carry false.
 */
package com.fenravio.indoor.ui.service;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DoorControllerAdapter extends MappingAdapter {

    /**
     * Shared controller. Every handler receives this reference, and getHost returns it too.
     */
    private DoorController mHost;
    /**
     * Insertion-ordered, so anything iterating it sees the routes in the order registered below,
     * with all GET routes ahead of the POST routes.
     */
    private Map<Mapping, RequestHandler> mMappingMap;

    /**
     * To add a route, add one more block that builds fresh rule objects, creates its handler with
     * mHost and isRest true, and puts it in the map. Nothing else in this class needs to change.
     */
    public DoorControllerAdapter() {
        mHost = new DoorController();
        mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();
        {
            // Each block creates its own Mapping, Path, Method and Addition, so no rule object is
            // shared between routes and a change in one block cannot reach another.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/downloadcontactslist");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            // stringType and booleanType are one-element arrays read in parallel: index 0 pairs
            // "login" with the flag set just below.
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            // isRest is true here as in every block, and the handler gets the shared mHost, not a
            // new controller.
            DoorControllerGetContactslistHandler handler = new DoorControllerGetContactslistHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // GET only. A request to this path with another method does not satisfy this Mapping's
            // method rule.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/downloadTelephonerecord");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerTelephonerecordHandler handler = new DoorControllerTelephonerecordHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Same method rule and flag as the two blocks above; only the path string and the
            // handler class differ.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/downloadcontactstemplate");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerGetContactTemplateHandler handler = new DoorControllerGetContactTemplateHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // This path and the next one are separate routes with separate handler classes, though
            // both handlers call into the same DoorController instance.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/downloadCallRecord");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerGetCallRecordHandler handler = new DoorControllerGetCallRecordHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Registered with GET, not POST, so clients reach this path with a GET request.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/deleteCallRecord");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerGetdeleteCallRecordHandler handler = new DoorControllerGetdeleteCallRecordHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Last GET route. Every block after this one maps to POST.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/downloadQrcodeLog");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("GET");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerGetQRcodeLogHandler handler = new DoorControllerGetQRcodeLogHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // First POST route. POST allows a request body, which its handler can read.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/uploadContacts");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerGetUploadContactsHandler handler = new DoorControllerGetUploadContactsHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Flag true, like most routes in this adapter.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/uploadringtone");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerGetUploadRingtoneHandler handler = new DoorControllerGetUploadRingtoneHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // One of only two routes whose Addition flag is false. Any code reading this Addition
            // sees "login" paired with false.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/uploadvoice");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = false;
            addition.setBooleanType(booleanType);
            DoorControllerGetUploadHandler handler = new DoorControllerGetUploadHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // This route and /door/uploadInstallApp below are separate POST routes with distinct
            // handler classes. Their path strings differ by the upload prefix and letter case.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/installApp");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerInstallApplicationsHandler handler = new DoorControllerInstallApplicationsHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/uploadInstallApp");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerUploadInstallAppHandler handler = new DoorControllerUploadInstallAppHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // The second route whose flag is false, alongside /door/uploadvoice.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/resetpassword");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = false;
            addition.setBooleanType(booleanType);
            DoorControllerResetFilePassWordHandler handler = new DoorControllerResetFilePassWordHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // POST with flag true. It follows the same pattern as the upload routes above.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/firmwareupgrade");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerFirmwareUpgradeHandler handler = new DoorControllerFirmwareUpgradeHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
        {
            // Last route registered, so it sits at the end of the map's iteration order.
            Mapping mapping = new Mapping();
            Path path = new Path();
            path.addRule("/door/printLog");
            mapping.setPath(path);
            Method method = new Method();
            method.addRule("POST");
            mapping.setMethod(method);
            Addition addition = new Addition();
            String[] stringType = new String[1];
            stringType[0] = "login";
            addition.setStringType(stringType);
            boolean[] booleanType = new boolean[1];
            booleanType[0] = true;
            addition.setBooleanType(booleanType);
            DoorControllerSetPrintLogHandler handler = new DoorControllerSetPrintLogHandler(mHost, mapping, addition, true);
            mMappingMap.put(mapping, handler);
        }
    }

    /**
     * Returns the live map built in the constructor, not a copy.
     */
    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    /**
     * Hands the framework the same DoorController instance that all fourteen handlers hold.
     */
    @Override
    protected DoorController getHost() {
        return mHost;
    }

}
