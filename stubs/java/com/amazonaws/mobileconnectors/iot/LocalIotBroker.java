/*
 * Stand-in for the AWS Android SDK (com.amazonaws:aws-android-sdk-iot): AWS IoT cannot be
 * reached from here, so MQTT runs through the in-process LocalIotBroker. This class is not part of the SDK: it is the in-process broker
 * and the hook a run or test uses in place of the cloud.
 *
 *   LocalIotBroker.publishFromCloud("aws/star/things/" + registerId, json)
 *       delivers a cloud command to the app's subscriptions of that topic (waits until delivered)
 *   LocalIotBroker.published()      every message the app published, oldest first
 *   LocalIotBroker.clear()          forgets the published messages
 *   LocalIotBroker.connectionLost() drops every connected client (last will, then ConnectionLost)
 *
 * Deliveries and status reports run on one broker thread, like the SDK's MQTT thread.
 */
package com.amazonaws.mobileconnectors.iot;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class LocalIotBroker {
    /** One message a client published. */
    public static final class Published {
        public final String clientId;
        public final String topic;
        public final String message;
        public final AWSIotMqttQos qos;

        Published(String clientId, String topic, String message, AWSIotMqttQos qos) {
            this.clientId = clientId;
            this.topic = topic;
            this.message = message;
            this.qos = qos;
        }

        @Override
        public String toString() {
            return topic + " <- " + message;
        }
    }

    private static final class Subscription {
        final AWSIotMqttManager owner;
        final AWSIotMqttNewMessageCallback callback;

        Subscription(AWSIotMqttManager owner, AWSIotMqttNewMessageCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }
    }

    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "LocalIotBroker");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, List<Subscription>> SUBSCRIPTIONS = new ConcurrentHashMap<>();
    private static final Set<AWSIotMqttManager> CONNECTED = new LinkedHashSet<>();
    private static final List<Published> PUBLISHED = new CopyOnWriteArrayList<>();

    private LocalIotBroker() {
    }

    static Future<?> execute(Runnable task) {
        return THREAD.submit(task);
    }

    static synchronized void attach(AWSIotMqttManager manager) {
        CONNECTED.add(manager);
    }

    static synchronized void detach(AWSIotMqttManager manager) {
        CONNECTED.remove(manager);
        for (List<Subscription> list : SUBSCRIPTIONS.values()) {
            list.removeIf(s -> s.owner == manager);
        }
    }

    static void subscribe(AWSIotMqttManager owner, String topic, AWSIotMqttNewMessageCallback callback) {
        SUBSCRIPTIONS.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(new Subscription(owner, callback));
    }

    static void publish(String clientId, String topic, String message, AWSIotMqttQos qos) {
        PUBLISHED.add(new Published(clientId, topic, message, qos));
        deliver(topic, message);
    }

    private static Future<?> deliver(final String topic, final String message) {
        return execute(() -> {
            List<Subscription> list = SUBSCRIPTIONS.get(topic);
            if (list != null) {
                byte[] data = message.getBytes(StandardCharsets.UTF_8);
                for (Subscription s : list) {
                    s.callback.onMessageArrived(topic, data);
                }
            }
        });
    }

    /**
     * Delivers a message as the cloud would to every subscription of the topic, and returns once
     * the callbacks have run. False when no client subscribes to the topic.
     */
    public static boolean publishFromCloud(String topic, String message) {
        List<Subscription> list = SUBSCRIPTIONS.get(topic);
        boolean subscribed = list != null && !list.isEmpty();
        try {
            deliver(topic, message).get();
        } catch (Exception e) {
            throw new IllegalStateException("delivery to " + topic + " failed", e);
        }
        return subscribed;
    }

    public static List<Published> published() {
        return new ArrayList<>(PUBLISHED);
    }

    public static void clear() {
        PUBLISHED.clear();
    }

    /** Drops every connected client, as a lost network would. */
    public static void connectionLost() {
        List<AWSIotMqttManager> clients;
        synchronized (LocalIotBroker.class) {
            clients = new ArrayList<>(CONNECTED);
        }
        for (AWSIotMqttManager client : clients) {
            try {
                execute(client::lose).get();
            } catch (Exception e) {
                throw new IllegalStateException("dropping " + client.getClientId() + " failed", e);
            }
        }
    }
}
