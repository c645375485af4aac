// Stand-in for the mission's scripting server, which runs inside the flight simulator and can't be
// had here. It only relays: every line read from standard input goes to the program as one
// message line, and every frame the program sends is printed on a line of its own.
// Run without a build: java stubs/MissionServer.java [port]   (port 2250 by default)

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class MissionServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2250;
        Socket socket;
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("MissionServer: waiting on localhost:" + port);
            socket = server.accept();
        }
        System.out.println("MissionServer: program connected");

        PrintWriter toProgram = new PrintWriter(socket.getOutputStream(), true);
        Thread relay = new Thread(() -> {
            try {
                BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
                String line;
                while ((line = input.readLine()) != null) {
                    toProgram.println(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // At the end of the input the connection stays open for the program's tasks.
        });
        relay.setDaemon(true);
        relay.start();

        // Frames: a four-character, right-aligned decimal length, then that many characters.
        Reader fromProgram = new InputStreamReader(socket.getInputStream());
        char[] prefix = new char[4];
        while (readFully(fromProgram, prefix)) {
            char[] text = new char[Integer.parseInt(new String(prefix).trim())];
            if (!readFully(fromProgram, text)) {
                break;
            }
            System.out.println(new String(text));
        }
        System.out.println("MissionServer: program disconnected");
        socket.close();
    }

    private static boolean readFully(Reader reader, char[] buffer) throws Exception {
        int read = 0;
        while (read < buffer.length) {
            int n = reader.read(buffer, read, buffer.length - read);
            if (n < 0) {
                return false;
            }
            read += n;
        }
        return true;
    }
}
