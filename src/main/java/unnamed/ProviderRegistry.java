/*
 * Holds two unrelated setups that share Object-typed fields. The listener setup snapshots the
 * listener set into a queued task on each enqueue. flushPending then moves the queued tasks into
 * the routes deque and runs them in order, and release marks every holder released. The scanner
 * setup instead queries the package manager for route provider services. updateProviders
 * reconciles its ordered connection list against them, binding and registering new services and
 * tearing down ones no longer found.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Serves either as a thread-checked listener dispatcher or as a scanner for media route
 * provider services, depending on the constructor used.
 */
public final class ProviderRegistry {

  /**
   * In the listener setup this gates the dispatch-thread checks. The scanner constructor leaves it
   * false, and updateProviders does nothing unless it is true.
   */
  public boolean checkThread;
  /**
   * Holds the dispatch Thread in the listener setup and the Context in the scanner setup. The
   * other Object fields are likewise cast to different types in each setup.
   */
  public final Object dispatchThread;
  public final Object listeners;
  public final AbstractCollection routes;
  public final Object pendingTasks;
  /**
   * In the listener setup, once true it makes addListener ignore new listeners. In
   * updateProviders, true keeps only this app's own MediaRoute2 services.
   */
  public boolean released;
  public final Object handler;
  public final Object callback;
  public final Object lock;

  public ProviderRegistry(CopyOnWriteArraySet listeners, Looper looper, Thread dispatchThread, ClockSource clock, ProviderCallback callback, boolean checkThread) {
        this.dispatchThread = dispatchThread;
        this.listeners = listeners;
        this.callback = callback;
        this.lock = new Object();
        this.routes = new ArrayDeque();
        this.pendingTasks = new ArrayDeque();
        // A handler is built only when looper, clock and callback are all non-null. The
        // Thread-only constructor passes nulls, so it never has one.
        this.handler = (looper == null || clock == null || callback == null) ? null : clock.createHandler(looper, new MessageCallback(0, this));
        this.checkThread = checkThread;
    }


  /**
   * Listener setup with an empty listener set, no handler and no callback, and thread checks on.
   */
  public ProviderRegistry(Thread thread) {
      this(new CopyOnWriteArraySet(), (Looper) null, thread, (ClockSource) null, (ProviderCallback) null, true);
  }


  public void addListener(Object listener) {
      // A null listener throws. The check and the add share the lock with release, so a listener
      // is either added before release or dropped.
      Objects.requireNonNull(listener);
      synchronized (this.lock) {
          if (this.released) {
          return;
          }
          ((CopyOnWriteArraySet) this.listeners).add(new ListenerHolder(listener));
      }  
  }


  public void flushPending() {
      HandlerHolder handlerHolder = (HandlerHolder) this.handler;
      ArrayDeque queue = (ArrayDeque) this.routes;
      if (this.checkThread) {
          Checks.checkState(Thread.currentThread() == (Thread) this.dispatchThread);
      }
      Object obj = this.pendingTasks;
      if (!((ArrayDeque) obj).isEmpty()) {
          if (((ProviderCallback) this.callback) != null) {
              Handler handler = handlerHolder.handler;
              // Message 1 is posted only when none is already waiting, and it goes to the front of
              // the handler's queue.
              if (!handler.hasMessages(1)) {
                  PooledMessage pooledMessage = handlerHolder.obtainMessage(1);
                  Message message = pooledMessage.message;
                  handler.sendMessageAtFrontOfQueue(message);
                  pooledMessage.recycle();
              }
          }
          // Emptiness is read before appending. A non-empty deque means an outer flushPending is
          // still draining, so this call only appends its tasks. Each task stays at the head while
          // it runs and is removed afterwards. Example: if task A calls sendEvent with B, B lands
          // behind A, the inner call returns, and B runs after A finishes.
          boolean isEmpty = queue.isEmpty();
          queue.addAll((ArrayDeque) obj);
          ((ArrayDeque) obj).clear();
          if (isEmpty) {
              while (!queue.isEmpty()) {
                ((Runnable) queue.peekFirst()).run();
                  queue.removeFirst();
              }
          }
      }
  }


  public void enqueue(int i, ListenerEvent runnable) {
      if (this.checkThread) {
          Checks.checkState(Thread.currentThread() == (Thread) this.dispatchThread);
      }
      // The copy fixes the recipients at enqueue time, so a listener added later does not get this
      // event.
      CopyOnWriteArraySet snapshot = new CopyOnWriteArraySet((CopyOnWriteArraySet) this.listeners);
      ((ArrayDeque) this.pendingTasks).add(new ResolveTask(i, 4, snapshot, runnable));
  }

  /**
   * Queues the event for the current listeners and dispatches at once, unless a flush is already
   * running.
   */
  public void sendEvent(int i, ListenerEvent runnable) {
      enqueue(i, runnable);
      flushPending();
  }


  public void release() {
      if (this.checkThread) {
          Checks.checkState(Thread.currentThread() == (Thread) this.dispatchThread);
      }
      // The flag is set under the lock so that it takes effect against concurrent addListener
      // calls.
      synchronized (this.lock) {
          this.released = true;
      }
      Iterator it = ((CopyOnWriteArraySet) this.listeners).iterator();
      while (it.hasNext()) {
          ListenerHolder dispatcher = (ListenerHolder) it.next();
          ProviderCallback callback = (ProviderCallback) this.callback;
          dispatcher.released = true;
          // Every holder is marked released. Only holders still pending get an onRemoved callback
          // with their built event, and pending is cleared first so it fires once.
          if (callback != null && dispatcher.pending) {
              dispatcher.pending = false;
              callback.onRemoved(dispatcher.listener, dispatcher.eventBuilder.build());
          }
      }
      ((CopyOnWriteArraySet) this.listeners).clear();
  }


  /**
   * Scanner setup. pendingTasks holds an AppBroadcastReceiver, lock holds a MultiTaskRunnable and
   * callback holds a Handler on the calling thread's looper. checkThread and released keep their
   * false defaults.
   */
  public ProviderRegistry(Context context, RouteTable routeTable) {
    this.routes = new ArrayList();
    this.pendingTasks = new AppBroadcastReceiver(8, this);
    this.lock = new MultiTaskRunnable(19, this);
    this.dispatchThread = context;
    this.handler = routeTable;
    this.callback = new Handler();
    this.listeners = context.getPackageManager();
  }

  public void updateProviders() {
        RouteTable routeTable = (RouteTable) this.handler;
        Context context = (Context) this.dispatchThread;
        PackageManager packageManager = (PackageManager) this.listeners;
        ArrayList arrayList = (ArrayList) this.routes;
      if (this.checkThread) {
          List<ServiceInfo> services;
          int i = Build.VERSION.SDK_INT;
          // From API 30, MediaRoute2 provider services are collected first. Below that the list
          // stays empty, so the duplicate check below never matches.
          if (i >= 30) {
              Intent intent = new Intent("android.media.MediaRoute2ProviderService");
              services = new ArrayList<>();
              Iterator<ResolveInfo> it = packageManager.queryIntentServices(intent, 0).iterator();
              while (it.hasNext()) {
                  ServiceInfo serviceInfo = it.next().serviceInfo;
                  if (!this.released || TextUtils.equals(context.getPackageName(), serviceInfo.packageName)) {
                      services.add(serviceInfo);
                  }
              }
          } else {
              services = new ArrayList<>();
          }
          // Slots before position hold the connections confirmed by this scan, in the order found.
          // Anything left at or after position was not found.
          int position = 0;
          for (ResolveInfo resolveInfo : packageManager.queryIntentServices(new Intent("android.media.MediaRouteProviderService"), 0)) {
              ServiceInfo serviceInfo = resolveInfo.serviceInfo;
              if (serviceInfo != null) {
                  // Skip services that are already listed as MediaRoute2 providers.
                  if (FeatureFlags.INSTANCE == null ? false : FeatureFlags.get().isEnabled()) {
                      // The check runs only when a FeatureFlags instance exists and reports
                      // enabled. A match needs both the package name and the class name to be
                      // equal.
                      boolean duplicate = false;
                      if (!services.isEmpty()) {
                          for (ServiceInfo candidate : services) {
                              if (serviceInfo.packageName.equals(candidate.packageName) && serviceInfo.name.equals(candidate.name)) {
                                  duplicate = true;
                                  break;
                              }
                          }
                      }
                      if (duplicate) {
                          continue;
                      }
                  }
                  String packageName = serviceInfo.packageName;
                  String className = serviceInfo.name;
                  int size = arrayList.size();
                  int existing = 0;
                  // Linear search for a connection with the same package and class, leaving -1
                  // when none exists.
                  while (true) {
                      if (existing >= size) {
                          existing = -1;
                          break;
                      }
                      ComponentName componentName = ((ProviderConnection) arrayList.get(existing)).componentName;
                      if (componentName.getPackageName().equals(packageName) && componentName.getClassName().equals(className)) {
                          break;
                      }
                      existing++;
                  }
                  // A new service gets a connection that is marked bound and bound at once. It is
                  // inserted at position and registered with the route table.
                  if (existing < 0) {
                      ProviderConnection connection = new ProviderConnection(context, new ComponentName(serviceInfo.packageName, serviceInfo.name));
                      connection.callback = new ConnectionCallback(this, connection);
                      if (!connection.bound) {
                          connection.bound = true;
                          connection.bind();
                      }
                      arrayList.add(position, connection);
                      routeTable.register(connection, false);
                      position++;
                  } else if (existing >= position) {
                      ProviderConnection connection = (ProviderConnection) arrayList.get(existing);
                      if (!connection.bound) {
                          connection.bound = true;
                          connection.bind();
                      }
                      // The descriptor is refreshed and a change announced only when no route is
                      // attached yet and there is a descriptor or a pending request.
                      if (connection.route == null && connection.bound && (connection.descriptor != null || !connection.pending.isEmpty())) {
                          connection.updateDescriptor();
                          connection.notifyChanged();
                      }
                      Collections.swap(arrayList, existing, position);
                      position++;
                  }
              }
          }
          // Leftovers are removed from the end backwards so indices stay valid. Example: the list
          // [A,B,C] scanned as C then A becomes [C,A,B] with position 2, so B is removed.
          if (position < arrayList.size()) {
              for (int j = arrayList.size() - 1; j >= position; j--) {
                  ProviderConnection connection = (ProviderConnection) arrayList.get(j);
                  RouteRecord findRoute = routeTable.findRoute(connection);
                  // A connection with a route loses its router callback and request. Its route is
                  // then detached, announced with message 514 and dropped from the route table.
                  if (findRoute != null) {
                      FeatureFlags.refresh();
                      connection.routerCallback = null;
                      connection.setRequest(null);
                      routeTable.detachRoute(findRoute, null);
                      routeTable.handler.sendMessage(514, findRoute);
                      routeTable.routes.remove(findRoute);
                  }
                  arrayList.remove(connection);
                  connection.callback = null;
                  // Bound is cleared before bind() is called, the same order of flag then call
                  // used when binding above.
                  if (connection.bound) {
                      connection.bound = false;
                      connection.bind();
                  }
              }
          }
      }
  }

}
