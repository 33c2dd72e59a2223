/*
 * Load-tests an ImageServer forever: each round starts a batch of threads, each uploading the same
 * local file several times and printing every result, then sleeps thirty minutes.
 */
package test;

import com.nordano.ImageServer;
import com.nordano.ImageServerImpl;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class LoopUploadTest {

	ImageServer s = new ImageServerImpl("testpic.imagehost.example",22133 , 15);

	AtomicInteger count = new AtomicInteger();

	static long stime = 0;

	private  int thread = 10;

	private int perCount = 2;

	public static void main(String[] args) {
		stime = System.currentTimeMillis();
		LoopUploadTest t = new LoopUploadTest();
		while(true){
			try {
					t.mutiUP();
					// wait 30 minutes between upload rounds
					Thread.sleep(1000 * 30 * 60);
					// From the second round on, a round runs 5 threads × 2 uploads = 10 uploads
					// instead of the first round's 10 × 2 = 20.
					t.thread = 5;

				System.out.println();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	public   void mutiUP() {

		// The threads are never joined, so this returns at once and the sleep in main overlaps the
		// uploads.
		for (int i = 0; i < thread; i++) {
			new Thread() {
				public void run() {
					try {
						System.runFinalization();
						for (int i = 0; i < perCount; i++) {

							File f = new File(
									"/home/appuser/apps/imageserver-pool/1.jpg");
							String result = s.uploadFile(f);
							System.out.println(result);

						}

					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}.start();
		}

	}


}
