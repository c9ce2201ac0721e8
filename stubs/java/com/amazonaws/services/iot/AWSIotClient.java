/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): the AWS IoT control plane
 * cannot be reached from here, so this client answers from local state kept for the process:
 * issued certificates (a fresh RSA key pair with a self-signed X.509 certificate), the policies
 * attached to them, and the registered things with their attributes and the "AWS_Things" fleet
 * index ("thingName:<name>" queries).
 */
package com.amazonaws.services.iot;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.iot.model.AttachPrincipalPolicyRequest;
import com.amazonaws.services.iot.model.CreateKeysAndCertificateRequest;
import com.amazonaws.services.iot.model.CreateKeysAndCertificateResult;
import com.amazonaws.services.iot.model.CreateThingRequest;
import com.amazonaws.services.iot.model.CreateThingResult;
import com.amazonaws.services.iot.model.KeyPair;
import com.amazonaws.services.iot.model.SearchIndexRequest;
import com.amazonaws.services.iot.model.SearchIndexResult;
import com.amazonaws.services.iot.model.ThingDocument;
import com.amazonaws.services.iot.model.UpdateThingRequest;
import com.amazonaws.services.iot.model.UpdateThingResult;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public class AWSIotClient {
    private static final String FLEET_INDEX = "AWS_Things";
    private static final String THING_QUERY = "thingName:";

    private static final Map<String, Set<String>> POLICIES_BY_CERT_ARN = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> THINGS = new ConcurrentHashMap<>();

    private final CognitoCachingCredentialsProvider credentialsProvider;
    private Region region;

    public AWSIotClient(CognitoCachingCredentialsProvider credentialsProvider) {
        if (credentialsProvider == null) {
            throw new IllegalArgumentException("credentialsProvider is null");
        }
        this.credentialsProvider = credentialsProvider;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    private String regionName() {
        return region != null ? region.getName() : credentialsProvider.getRegion().getName();
    }

    public CreateKeysAndCertificateResult createKeysAndCertificate(CreateKeysAndCertificateRequest request) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            java.security.KeyPair keys = generator.generateKeyPair();
            byte[] certificate = selfSignedCertificate(keys);
            String certificateId = hex(MessageDigest.getInstance("SHA-256").digest(certificate));
            String arn = "arn:aws:iot:" + regionName() + ":local:cert/" + certificateId;
            POLICIES_BY_CERT_ARN.put(arn, new HashSet<>());
            return new CreateKeysAndCertificateResult(certificateId, arn, pem("CERTIFICATE", certificate),
                    new KeyPair(pem("PUBLIC KEY", keys.getPublic().getEncoded()),
                            pem("PRIVATE KEY", keys.getPrivate().getEncoded())));
        } catch (Exception e) {
            throw new AmazonClientException("Unable to create keys and certificate.", e);
        }
    }

    public void attachPrincipalPolicy(AttachPrincipalPolicyRequest request) {
        Set<String> policies = POLICIES_BY_CERT_ARN.get(request.getPrincipal());
        if (policies == null) {
            throw new AmazonClientException("Unknown principal " + request.getPrincipal());
        }
        policies.add(request.getPolicyName());
    }

    public CreateThingResult createThing(CreateThingRequest request) {
        Map<String, String> attributes = new HashMap<>();
        if (request.getAttributePayload() != null && request.getAttributePayload().getAttributes() != null) {
            attributes.putAll(request.getAttributePayload().getAttributes());
        }
        THINGS.put(request.getThingName(), attributes);
        return new CreateThingResult(request.getThingName());
    }

    /**
     * With merge set, the given attributes are added to the stored ones; otherwise they replace
     * them.
     */
    public UpdateThingResult updateThing(UpdateThingRequest request) {
        Map<String, String> attributes = THINGS.get(request.getThingName());
        if (attributes == null) {
            throw new AmazonClientException("Thing " + request.getThingName() + " does not exist.");
        }
        if (request.getAttributePayload() != null && request.getAttributePayload().getAttributes() != null) {
            if (!Boolean.TRUE.equals(request.getAttributePayload().getMerge())) {
                attributes.clear();
            }
            attributes.putAll(request.getAttributePayload().getAttributes());
        }
        return new UpdateThingResult();
    }

    public SearchIndexResult searchIndex(SearchIndexRequest request) {
        if (!FLEET_INDEX.equals(request.getIndexName())) {
            throw new AmazonClientException("Index " + request.getIndexName() + " does not exist.");
        }
        String query = request.getQueryString();
        if (query == null || !query.startsWith(THING_QUERY)) {
            throw new AmazonClientException("Unsupported query " + query);
        }
        String name = query.substring(THING_QUERY.length());
        List<ThingDocument> found = new ArrayList<>();
        Map<String, String> attributes = THINGS.get(name);
        if (attributes != null) {
            found.add(new ThingDocument(name, new HashMap<>(attributes)));
        }
        return new SearchIndexResult(found);
    }

    // ---- a minimal DER encoder for a self-signed X.509 v1 certificate (SHA256withRSA) ----

    private static final byte[] SHA256_WITH_RSA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B};
    private static final byte[] COMMON_NAME = {0x06, 0x03, 0x55, 0x04, 0x03};

    private static byte[] selfSignedCertificate(java.security.KeyPair keys) throws Exception {
        byte[] algorithm = der(0x30, SHA256_WITH_RSA, new byte[]{0x05, 0x00});
        byte[] name = der(0x30, der(0x31, der(0x30, COMMON_NAME,
                der(0x0C, "AWS IoT Certificate".getBytes("UTF-8")))));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, utcTime(new Date(now - 60_000L)), utcTime(new Date(now + 3650L * 86_400_000L)));
        byte[] serial = der(0x02, new BigInteger(63, new SecureRandom()).add(BigInteger.ONE).toByteArray());
        byte[] tbs = der(0x30, serial, algorithm, name, validity, name, keys.getPublic().getEncoded());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(keys.getPrivate());
        signature.update(tbs);
        byte[] signed = signature.sign();
        byte[] bits = new byte[signed.length + 1];
        System.arraycopy(signed, 0, bits, 1, signed.length);
        return der(0x30, tbs, algorithm, der(0x03, bits));
    }

    private static byte[] utcTime(Date date) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(date).getBytes("US-ASCII"));
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = body.size();
        if (length < 0x80) {
            out.write(length);
        } else {
            byte[] len = BigInteger.valueOf(length).toByteArray();
            int start = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - start));
            out.write(len, start, len.length - start);
        }
        byte[] content = body.toByteArray();
        out.write(content, 0, content.length);
        return out.toByteArray();
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(der)
                + "\n-----END " + type + "-----\n";
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
