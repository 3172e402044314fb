/*
 * Wraps the platform's default socket factory and turns on TCP_NODELAY for every socket it
 * returns.
 */
package com.example.ohmywall.common.util

import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * Plain sockets with Nagle's algorithm off, so small requests leave at once.
 */
class SocketFactoryWithTcpNoDelay : SocketFactory() {
    /**
     * Each overload passes its arguments to this factory unchanged and sets only the no-delay
     * flag.
     */
    private val default = getDefault()

    /**
     * The unconnected socket gets the flag before it connects; the other overloads set it after
     * the connection is made.
     */
    override fun createSocket(): Socket = default.createSocket().apply { tcpNoDelay = true }

    override fun createSocket(host: String?, port: Int): Socket =
        default.createSocket(host, port).apply { tcpNoDelay = true }

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        default.createSocket(host, port, localHost, localPort).apply { tcpNoDelay = true }

    override fun createSocket(host: InetAddress?, port: Int): Socket =
        default.createSocket(host, port).apply { tcpNoDelay = true }

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        default.createSocket(address, port, localAddress, localPort).apply { tcpNoDelay = true }
}
